package dorverel.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import dorverel.Tools.Tools;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the program on Robolectric's stand-in phone: a 480 x 320 landscape screen, media info for
 * the raw sounds and the host's drawing surface. It runs midlet past the logo to the cover, prints
 * which screen shows and saves it as target/screen-cover.png. -Dgo=levels|free|custom walks on
 * through the start, mode and weather-style buttons (and the easiest difficulty) and saves that
 * screen too, then closes the game's card and saves the board.
 * Run: mvn -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = ShadowGameSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		midlet app = Robolectric.buildActivity(midlet.class).setup().get();
		idle(5000);
		show(app, "cover");
		String go = System.getProperty("go", "");
		int mode = go.equals("levels") ? R.id.model_01 : go.equals("free") ? R.id.model_02
				: go.equals("custom") ? R.id.model_03 : 0;
		if (mode != 0) {
			for (int id : new int[] { R.id._fm_kaishi, mode, R.id.secne_03 }) {
				app.findViewById(id).performClick();
				idle(3000);
			}
			if (Tools.G_model == 1) {
				tapDown(app.findViewById(R.id.nd_1));
			}
			Thread.sleep(500);
			idle(1000);
			show(app, go);
			View close = app.findViewById(R.id._close_0);
			if (close != null) {
				close.performClick();
				Thread.sleep(500);
				idle(500);
				show(app, go + "-board");
			}
		}
	}

	private static void tapDown(View v) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 5, 5, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 1, 5, 5, 0));
		idle(3000);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void show(midlet app, String name) throws Exception {
		View root = app.getWindow().getDecorView();
		String screen = app._gc != null ? "game canvas, state " + gameCanvas._State
				: app.getResources().getResourceEntryName(((android.view.ViewGroup) app.gameGroup.getChildAt(0)).getChildAt(0).getId());
		System.out.println("Showing: " + name + " (" + screen + ")");
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(shot);
		root.draw(c);
		if (app._gc != null && ShadowGameSurface.frame != null) {
			c.drawBitmap(ShadowGameSurface.frame, 0, 0, null);
			View top = app.gameGroup.getChildAt(app.gameGroup.getChildCount() - 1);
			if (top != app._gc) {
				c.translate(top.getLeft(), top.getTop());
				top.draw(c);
			}
		}
		File out = new File("target/screen-" + name + ".png");
		try (FileOutputStream f = new FileOutputStream(out)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println("Saved " + out.getPath());
	}
}
