/*
 * Loads the bitmaps that one game-mode scene draws with. The background is picked by screen size,
 * and the icon set, pause image and particle frames are picked by the mode value `typed`. The duck
 * and digit frame arrays are loaded the same way for every mode. Subclasses override drawing to
 * paint backGround and _zanting according to state. clear() nulls every bitmap field once the
 * scene is no longer needed.
 */
package dorverel.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import dorverel.Tools.Tools;
import dorverel.Tools.gameBitmap;

public class scene {

    /**
     * Read by the subclasses' drawing. It equals choice_guanka (0) for the level-select menu, 1
     * for in-game and 2 for paused; any other value draws nothing.
     */
    public int state;
    /**
     * Never changed in the shown code, so it acts as the state value 0 that stands for the
     * level-select menu.
     */
    public int choice_guanka = 0;// 选关菜单

    public Bitmap backGround;

    public Bitmap[] icon;

    public Bitmap _zanting;// 暂停按钮

    public Bitmap[] _lizi;// 离子

    public Bitmap[] yazi;// 鸭子

    public Bitmap[] _num_0;
    public Bitmap[] _num_1;
    public Bitmap[] _num_2;
    public Bitmap[] _num_3;
    /**
     * Both start at 0 and are set to 40 at the end of the constructor.
     */
    public int k_w = 0, k_h = 0;

    // 构造函数：加载菜单位图与背景等资源
    public scene(int state, int typed) {
        gameBitmap T = new gameBitmap();
        this.state = state;

        // Each branch fills backGround, icon, _zanting and _lizi. A typed value that matches none
        // of the three modes leaves all four null.
        if (typed == Tools.GS_weather) {
            // Only three screen sizes are matched. For any other SW value backGround stays null
            // even when the mode matches.
            if (midlet._320_480 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.meun_back_tianqi_480);
            } else if (midlet._320_533 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.meun_back_tianqi_533);
            } else if (midlet._320_569 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.meun_back_tianqi_569);
            }
            // The new array only supplies the count 34 to creatImageArray, whose returned array
            // then replaces it.
            icon = new Bitmap[34];
            icon = T.creatImageArray(midlet._con, R.drawable.game_icon_00, 0,
                    icon.length);
            // The final argument is 0 here, 1 in music mode and 2 in love mode; this is the only
            // per-mode difference in the pause image load.
            _zanting = T
                    .creatImage(midlet._con, R.drawable.g_icon_02, 0);

            // The loop relies on the frames' resource IDs being consecutive, since it reads
            // game_zicon_006 and the next nine IDs by incrementing.
            int tempID = R.drawable.game_zicon_006;
            _lizi = new Bitmap[10];
            for (int i = 0; i < _lizi.length; i++) {
                _lizi[i] = T.loadBitmap(midlet._con, tempID);
                tempID++;
            }
        } else if (typed == Tools.GS_music) {
            if (midlet._320_480 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.music_480);
            } else if (midlet._320_533 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.music_533);
            } else if (midlet._320_569 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.music_569);
            }

            icon = new Bitmap[34];
            icon = T.creatImageArray(midlet._con, R.drawable.game_icon_02, 0,
                    icon.length);
            _zanting = T
                    .creatImage(midlet._con, R.drawable.g_icon_02, 1);

            int tempID = R.drawable.game_zicon_006;
            _lizi = new Bitmap[10];
            for (int i = 0; i < _lizi.length; i++) {
                _lizi[i] = T.loadBitmap(midlet._con, tempID);
                tempID++;
            }
        } else if (typed == Tools.GS_love) {
            if (midlet._320_480 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.love_480);
            } else if (midlet._320_533 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.love_533);
            } else if (midlet._320_569 == midlet.SW) {
                backGround = T.loadBitmap(midlet._con,
                        R.drawable.love_569);
            }

            icon = new Bitmap[34];
            icon = T.creatImageArray(midlet._con, R.drawable.game_icon_01, 0,
                    icon.length);
            _zanting = T
                    .creatImage(midlet._con, R.drawable.g_icon_02, 2);

            // Love mode uses only 3 particle frames, starting at game_zicon_002 rather than
            // game_zicon_006.
            int tempID = R.drawable.game_zicon_002;
            _lizi = new Bitmap[3];
            for (int i = 0; i < _lizi.length; i++) {
                _lizi[i] = T.loadBitmap(midlet._con, tempID);
                tempID++;
            }
        }

        // Loaded for every mode, after the mode branch, as 5 frames starting at im_002.
        yazi = new Bitmap[5];
        yazi = T.creatImageArray(midlet._con, R.drawable.im_002, 0, yazi.length);

        // Like the particle loop, this reads 10 consecutive resource IDs starting at m_050; for
        // example, _num_0[3] is the ID m_050 + 3.
        _num_0 = new Bitmap[10];
        int tempID = R.drawable.m_050;
        for (int i = 0; i < _num_0.length; i++) {
            _num_0[i] = T.loadBitmap(midlet._con, tempID);
            tempID++;
        }

        // This digit set has 11 frames instead of 10, read from m_039 onward.
        _num_1 = new Bitmap[11];
        tempID = R.drawable.m_039;
        for (int i = 0; i < _num_1.length; i++) {
            _num_1[i] = T.loadBitmap(midlet._con, tempID);
            tempID++;
        }

        _num_2 = new Bitmap[11];
        _num_2 = T.creatImageArray(midlet._con, R.drawable.num_02, 0, _num_2.length);

        tempID = R.drawable.m_080;
        _num_3 = new Bitmap[10];
        for (int i = 0; i < _num_3.length; i++) {
            _num_3[i] = T.loadBitmap(midlet._con, tempID);
            tempID++;
        }

        k_w = 40;
        k_h = 40;

    }

    // 绘制分支占位（由子类重写）
    public void drawing(Canvas g) {
    }

    // 清理资源引用
    public void clear() {
        // Dropping these references lets the bitmaps be garbage-collected. Any drawing call after
        // this would hand null bitmaps to the Canvas.
        backGround = null;

        icon = null;
        yazi = null;
        _lizi = null;
        _zanting = null;

        _num_0 = null;
        _num_1 = null;
        _num_2 = null;
        _num_3 = null;
    }

}
