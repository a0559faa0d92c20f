// Test side: the host's drawing surface for gameCanvas under Robolectric, not part of the app.
package dorverel.main;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.concurrent.locks.ReentrantLock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's drawing surface (test side): the holder reports the surface as created once the view
 * is attached and destroyed when it is detached, and lockCanvas gives a canvas over a bitmap of
 * the view's size, so gameCanvas's own thread draws and updates as on a phone.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	@RealObject SurfaceView view;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	protected void onAttachedToWindow() {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (SurfaceHolder.Callback c : holder.getCallbacks()) {
				c.surfaceCreated(holder);
				c.surfaceChanged(holder, 0, midlet.SW, midlet.SH);
			}
		});
	}

	@Implementation
	protected void onDetachedFromWindow() {
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceDestroyed(holder);
		}
		reflector(SurfaceViewReflector.class, view).onDetachedFromWindow();
	}

	/** The last frame the game drew. */
	public static Bitmap frame;

	class Holder extends FakeSurfaceHolder {
		private final ReentrantLock lock = new ReentrantLock();
		private Bitmap drawing;

		@Override
		public Canvas lockCanvas() {
			lock.lock();
			// A new bitmap each frame, as Robolectric's legacy canvas keeps a record of every draw.
			drawing = Bitmap.createBitmap(midlet.SW, midlet.SH, Bitmap.Config.ARGB_8888);
			return new Canvas(drawing);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frame = drawing;
			lock.unlock();
		}
	}

	@ForType(SurfaceView.class)
	interface SurfaceViewReflector {
		@Direct
		void onDetachedFromWindow();
	}
}
