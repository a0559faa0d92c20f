/*
 * Paints the weather-mode scene: the background for states 0, 1 and 2, and the pause image at (8,
 * 44) when paused.
 */
package dorverel.main;

import android.graphics.Canvas;

public class scene_001_weather extends scene {

    // 调用父类scene的构造函数
    public scene_001_weather(int state, int typed) {
        super(state, typed);
    }

    // 天气模式下
    @Override
    public void drawing(Canvas g) {
        // 选关菜单背景渲染
        if (state == choice_guanka) {
            g.drawBitmap(backGround, 0, 0, null);// 渲染背景图片
        }
        // 游戏背景渲染
        else if (state == 1) {
            g.drawBitmap(backGround, 0, 0, null);
        }
        // 暂停页面渲染
        else if (state == 2) {
            g.drawBitmap(backGround, 0, 0, null);
            // Drawn after the background so it sits on top; the position differs in each mode.
            g.drawBitmap(_zanting, 8, 44, null);
        }
    }
}
