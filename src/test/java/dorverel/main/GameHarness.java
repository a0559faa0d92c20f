// Test side: the host's part (device, media info, looper) for running midlet under Robolectric.
package dorverel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import dorverel.Tools.Define;
import dorverel.Tools.Tools;
import dorverel.Tools.music;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs midlet as the phone would (480 x 320 landscape, the host's drawing surface, media info
 * for the raw sounds) and walks its screens through their own buttons and touch handling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = ShadowGameSurface.class)
public abstract class GameHarness {
	protected ActivityController<midlet> controller;
	protected midlet app;

	@Before
	public void launch() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		Tools.G_model = 0;
		Tools.G_style = 0;
		Tools.difficulty_value = 0;
		Define.nowCustoms = 4;
		start();
	}

	/** Starts the program and waits past the logo to the cover. */
	protected void start() {
		controller = Robolectric.buildActivity(midlet.class).setup();
		app = controller.get();
		settle(5000);
	}

	@After
	public void quit() {
		if (!controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Runs the main looper for ms of its clock, so that fades and tweens end. */
	protected void settle(long ms) {
		for (long t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Waits on the real clock for the game thread, running the main looper meanwhile. */
	protected void until(String what, long ms, BooleanSupplier done) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected View view(int id) {
		return app.findViewById(id);
	}

	protected boolean shows(int id) {
		View v = view(id);
		return v != null && v.isShown();
	}

	/** Clicks a button and lets the screen change finish. */
	protected void click(int id) {
		View v = view(id);
		if (v == null) {
			throw new AssertionError("no view " + app.getResources().getResourceEntryName(id));
		}
		v.performClick();
		settle(3000);
	}

	protected void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(View v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	/** From the cover: start, pick a mode (model_01..03) and a style (secne_01..03). */
	protected void choose(int mode, int style) {
		click(R.id._fm_kaishi);
		click(mode);
		click(style);
	}

	protected llk game() {
		return app._gc._llk;
	}

	/** Level select: taps level (0-based) in the 5 x 6 grid. */
	protected void tapLevel(int level) {
		tap(app._gc, 43 + 65 * (level % 6) + 37, 43 + 40 * (level / 6) + 20);
	}

	/** Closes the game's card and waits for the board. */
	protected void closeCard() {
		click(R.id._close_0);
		until("the board", 2000, () -> game().Control == llk.LK_playGame && game().Dicon != null);
	}

	protected void tapCell(int r, int c) {
		llk.IconButton b = game().Dicon[r][c];
		tap(app._gc, b.x + 20, b.y + 20);
	}

	protected int tiles() {
		int n = 0;
		for (llk.IconButton[] row : game().Dicon) {
			for (llk.IconButton b : row) {
				if (b != null && b.id != 32) {
					n++;
				}
			}
		}
		return n;
	}

	/** Removes one joinable pair by tapping it, as a player would. */
	protected void playPair() {
		int[][] pair = game()._CK_FindArray(game().Dicon);
		tapCell(pair[0][0], pair[0][1]);
		tapCell(pair[1][0], pair[1][1]);
	}

	/** Plays the whole board. */
	protected void clearBoard() {
		while (game().Control == llk.LK_playGame) {
			playPair();
		}
	}

	protected boolean musicFrom(int raw) {
		return music.mPlayer != null && shadowOf(music.mPlayer).getDataSource()
				.equals(DataSource.toDataSource("android.resource://dorverel.main/" + raw));
	}

	/** Level mode, weather style: opens the level's card. */
	protected void startLevel(int level) {
		choose(R.id.model_01, R.id.secne_03);
		tapLevel(level);
		settle(1000);
	}

	/** Free play, weather style: opens the difficulty's card (nd_1..nd_3). */
	protected void startFree(int button) {
		choose(R.id.model_02, R.id.secne_03);
		tap(view(button), 10, 10);
		settle(3000);
	}

	/**
	 * Lays a board of 8 rows of 10: '.' empty, 'a'.. a plain kind, '#' the obstacle, 'R', 'H', 'A'
	 * the reshuffle, hint and auto-remove props.
	 */
	protected void board(String... rows) {
		llk g = game();
		llk.IconButton[][] b = new llk.IconButton[rows.length][rows[0].length()];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				char ch = rows[r].charAt(c);
				int id = ch == '#' ? 32 : ch == 'R' ? 30 : ch == 'H' ? 31 : ch == 'A' ? 33 : ch - 'a';
				if (ch != '.') {
					b[r][c] = g.new IconButton(app, id, 0, c, r, c, r);
				}
			}
		}
		synchronized (app._gc.mSurfaceHolder) {
			g.recPressedIcon = null;
			g.Dicon = b;
		}
	}

	protected int idAt(int r, int c) {
		llk.IconButton b = game().Dicon[r][c];
		return b == null ? -1 : b.id;
	}

	/** Taps a prop button: 0 hint, 1 auto-remove, 2 reshuffle. */
	protected void tapProp(int i) {
		tap(app._gc, midlet.SW - 28, 127 + 50 * i);
	}

	/** The editor's cell i (column by column, 6 to a column). */
	protected void tapEditorCell(int i) {
		tap(app._gc, Define.draw_qipanUI_x + 40 * (i / 6 + 1) + 20, Define.draw_qipanUI_y + 40 * (i % 6 + 1) + 20);
	}

	/** Custom mode: marks the cells in the editor and opens its menu. */
	protected void editorMenu(int... cells) {
		choose(R.id.model_03, R.id.secne_03);
		for (int i : cells) {
			tapEditorCell(i);
		}
		tap(app._gc, 23, 160);
		settle(500);
	}

	protected int record(int model, String type, int slot) {
		return _llkData_Preferences.loadScore(app, model, type, slot);
	}

	/** me_g_03 on a game or editor menu: music off (ic_038), then on again (ic_037). */
	protected void switchMenuMusicOffAndOn() {
		View button = view(R.id.me_g_03);
		click(R.id.me_g_03);
		assertEquals(R.drawable.ic_038, shadowOf(button.getBackground()).getCreatedFromResId());
		assertFalse(music.IsPlayer);
		click(R.id.me_g_03);
		assertEquals(R.drawable.ic_037, shadowOf(button.getBackground()).getCreatedFromResId());
		assertTrue(music.IsPlayer && music.mPlayer.isPlaying());
	}
}
