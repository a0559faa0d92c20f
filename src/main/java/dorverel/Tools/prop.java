/*
 * A button that also shows a count, num, drawn with the digit bitmaps in _num. The image is drawn
 * the same way as in myButton, and then the number is drawn.
 */
package dorverel.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class prop extends myButton {
	/**
	 * The value passed to Shuzi.drawNum on each paint, so changing it changes what the next frame
	 * shows.
	 */
	public int num;

	private Bitmap[] _num;
	public prop(int tips, Bitmap bm[], float left, float right, float top,
			float bottom, boolean _visible, Bitmap[] _num, int num) {
		super(tips, bm, left, right, top, bottom, _visible);
		this.num = num;
		this._num = _num;
	}

	@Override
	public void paint(Canvas g) {
		if (Visible) {
			if (backGround.length == 1) {
				float imgx = left + w / 2 - backGround[0].getWidth() / 2;
				float imgy = top + h / 2 - backGround[0].getHeight() / 2;
				g.drawBitmap(backGround[0], imgx, imgy, null);
				// Passes the drawn image's bottom-right corner with the RIGHT and BOTTOM flags as
				// the number's position.
				Shuzi.drawNum(g, _num, imgx+backGround[0].getWidth(), imgy+backGround[0].getHeight(), num,Shuzi.RIGHT|Shuzi.BOTTOM);
			} else if (backGround.length == 2) {
				int temp = 0;
				if (IsPressed) {
					temp = 1;
				}
				float imgx = left + w / 2 - backGround[temp].getWidth() / 2;
				float imgy = top + h / 2 - backGround[temp].getHeight() / 2;
				g.drawBitmap(backGround[temp], imgx, imgy, null);
				Shuzi.drawNum(g, _num, imgx+backGround[temp].getWidth(), imgy+backGround[temp].getHeight(), num,Shuzi.RIGHT|Shuzi.BOTTOM);
			}
		}
	}
}
