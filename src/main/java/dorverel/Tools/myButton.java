/*
 * Draws a button bitmap centred in a rectangle and hit-tests touches against that rectangle. With
 * two bitmaps, index 1 is drawn while IsPressed is true. The float-coordinate constructor is also
 * what prop uses.
 */
package dorverel.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class myButton {
	/**
	 * Only arrays of length 1 or 2 are drawn. Any other length draws nothing.
	 */
	public Bitmap[] backGround;
	public float left, top,w,h;
	public int tips;
	public RectF clickRect;
	public boolean IsPressed;
	public boolean Visible;
	public static int ZD_kaishi = 176;

	public myButton(int tips, Bitmap bm, int left, int right, int top,
			int bottom, boolean _visible) {
		backGround = new Bitmap[1];
		this.backGround[0] = bm;
		this.left = left;
		this.top = top;
		// The constructor takes its edges in the order left, right, top, bottom, not the usual
		// left, top, right, bottom.
		this.w = right - left;
		this.h = bottom - top;
		this.Visible = _visible;
		this.tips = tips;
		this.clickRect = new RectF(left, top, right, bottom);
		this.IsPressed = false;
	}

	public myButton(int tips, Bitmap bm[], float left, float right, float top,
			float bottom, boolean _visible) {
		this.backGround = bm;
		this.left = left;
		this.top = top;
		this.w = right - left;
		this.h = bottom - top;
		this.Visible = _visible;
		this.tips = tips;
		this.clickRect = new RectF(left, top, right, bottom);
		this.IsPressed = false;
	}

	public void paint(Canvas g) {
		if (Visible) {
			if (backGround.length == 1) {
				// For example, with left 100, w 200 and an 80-pixel-wide bitmap, x is 100+100-40 =
				// 160. The halved bitmap size uses integer division.
				float imgx = left + w / 2 - backGround[0].getWidth() / 2;
				float imgy = top + h / 2 - backGround[0].getHeight() / 2;
				g.drawBitmap(backGround[0], imgx, imgy, null);
			} else if (backGround.length == 2) {
				int temp = 0;
				if (IsPressed) {
					temp = 1;
				}
				float imgx = left + w / 2 - backGround[temp].getWidth() / 2;
				float imgy = top + h / 2 - backGround[temp].getHeight() / 2;
				g.drawBitmap(backGround[temp], imgx, imgy, null);
			}
		}
	}

	public boolean isContains(float x, float y) {
		// Touch coordinates are truncated to whole pixels first. RectF.contains includes the left
		// and top edges but not the right and bottom edges.
		return this.clickRect.contains((int) x, (int) y);
	}

	public boolean isContains(float x, float y, float muchu) {
		// Grows the rectangle by muchu on every side, e.g. 10..50 with muchu 5 becomes 5..55. Each
		// edge is truncated to an int.
		Rect r = new Rect((int) (this.clickRect.left - muchu),
				(int) (this.clickRect.top - muchu),
				(int) (this.clickRect.right + muchu),
				(int) (this.clickRect.bottom + muchu));
		return r.contains((int) x, (int) y);
	}
}
