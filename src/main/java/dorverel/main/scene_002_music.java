/*
 * Paints the music-mode scene: the background for states 0, 1 and 2, with the pause image added at
 * (77, 7) in state 2.
 */
package dorverel.main;

import android.graphics.Canvas;

public class scene_002_music extends scene {
    public scene_002_music(int state, int typed) {
        super(state, typed);
    }

    // 音乐模式
    @Override
    public void drawing(Canvas g) {
        // 选关菜单背景渲染
        if (state == choice_guanka) {
            g.drawBitmap(backGround, 0, 0, null);
        }
        // 游戏中背景渲染
        else if (state == 1) {
            g.drawBitmap(backGround, 0, 0, null);
        }
        // 暂停界面背景渲染
        else if (state == 2) {
            g.drawBitmap(backGround, 0, 0, null);
            // Layered over the background; only its position differs from the other modes.
            g.drawBitmap(_zanting, 77, 7, null);
        }
    }
}
