/*
 * Shows a score as a bitmap that fades in, rises, holds and fades out over eight frames. A sound
 * plays when the object is created. Each draw call shows one frame, and draw returns true once the
 * table is used up so the caller can drop the object.
 */
package dorverel.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import dorverel.Tools.Shuzi;
import dorverel.Tools.SoundClass;
import dorverel.Tools.music;

/**
 * 得分数字的渐显上浮效果
 */
public class t_defen {

	public Bitmap bit;
	public float x, y;

	public t_defen(Bitmap num[], int soc, float x, float y) {
		this.x = x;
		this.y = y;
		// Builds one bitmap for the value soc from the digit frames in num.
		bit = Shuzi.getShuziBitmap(num, soc);
		counter = 0;
		
		// Played once, when the object is built, not when it is drawn.
		music.soundClass.PlaySound(SoundClass.m_01, 0);

	}

	/** 当前帧序号 */
	int counter;

	/** 每帧的透明度与上移偏移 */
	public int[][] transparent = { { 17, 0 }, { 128 + 8, 4 }, { 255, 8 },
			{ 255, 10 }, { 255, 15 }, { 255, 10 }, { 128 + 8, 7 }, { 0, 3 } };

	/** 绘制一帧，全部帧播放完毕后返回 true */
	public boolean draw(Canvas g, Paint p) {
		// Frames 0 to 7 draw and advance counter; from counter 8 on, nothing is drawn and true is
		// returned.
		if (counter <= transparent.length - 1) {
			int alpha = transparent[counter][0];
			int offsetY = transparent[counter][1];
			// The canvas save and restore do not cover the Paint, so p keeps the last alpha set
			// here after the call.
			g.save();
			p.setAlpha(alpha);

			g.drawBitmap(bit, x, y - offsetY, p);
			g.restore();
			counter++;
			return false;
		}
		return true;

	}

}
