/*
 * Walks the menus before a game. It covers the cover's start button, the mode, style and
 * difficulty buttons, level select and the custom editor. It checks the static Tools and Define
 * values and the gameCanvas._State that each pick sets. Style numbers run opposite to button
 * order: secne_01 sets G_style 2, and secne_03 sets 0.
 */
package dorverel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import dorverel.Tools.Define;
import dorverel.Tools.Tools;
import org.junit.Test;

public class MenuTest extends GameHarness {

	@Test
	public void modeButtonsAppearOneByOneAndPickTheMode() {
		// Clicked without settling, so the mode buttons can be checked at 400 ms, before all of
		// them have appeared.
		view(R.id._fm_kaishi).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		settle(400);
		assertEquals(View.VISIBLE, view(R.id.model_03).getVisibility());
		settle(3000);
		for (int id : new int[] { R.id.model_01, R.id.model_02, R.id.model_03 }) {
			assertTrue(shows(id));
		}
		// model_01 to model_03 set G_model to 0, 1 and 2. Each leads to style choice, and the
		// style screen's back button returns to the modes.
		int[][] picks = { { R.id.model_01, 0 }, { R.id.model_02, 1 }, { R.id.model_03, 2 } };
		for (int[] pick : picks) {
			click(pick[0]);
			assertEquals(pick[1], Tools.G_model);
			assertTrue(shows(R.id.secne_01));
			click(R.id._gaoback_changjing_0);
			assertTrue(shows(R.id.model_01));
		}
		click(R.id._gaoback_moshi_0);
		assertTrue(shows(R.id._fm_kaishi));
	}

	@Test
	public void stylePickSetsTheStyleAndGoesOnByTheMode() {
		choose(R.id.model_01, R.id.secne_01);
		assertEquals(2, Tools.G_style);
		assertEquals(gameCanvas._GuanKa, gameCanvas._State);
		assertNotNull(app._gc._gk);

		// This message returns to style choice. Setting G_model to 1 directly sends the next style
		// pick to the difficulty screen, and 2 sends it to the editor.
		app.hl.sendEmptyMessage(midlet._model_Choice_style);
		settle(3000);
		Tools.G_model = 1;
		click(R.id.secne_02);
		assertEquals(1, Tools.G_style);
		assertTrue(shows(R.id.nd_1));
		assertEquals(R.drawable.music_480, shadowOf(((View) view(R.id.nd_1).getParent()).getBackground()).getCreatedFromResId());

		click(R.id._gaoback_nandu_0);
		Tools.G_model = 2;
		click(R.id.secne_03);
		assertEquals(0, Tools.G_style);
		assertEquals(gameCanvas._ZiDing, gameCanvas._State);
	}

	@Test
	public void levelSelectOpensStoredLevelsStartsAnUnlockedTappedLevelAndGoesBack() {
		// The stored unlocked level is read when level mode opens, so nowCustoms becomes 7.
		_llkData_Preferences.saveNum(app, _llkData_Preferences._guan_hao, 7);
		choose(R.id.model_01, R.id.secne_03);
		assertEquals(7, Define.nowCustoms);
		guanka select = app._gc._gk;
		View canvas = app._gc;

		// (430, 280) is the back button. Sliding off before release cancels it, so the state stays
		// on level select.
		touch(canvas, MotionEvent.ACTION_DOWN, 430, 280);
		assertTrue(select.but.IsPressed);
		touch(canvas, MotionEvent.ACTION_MOVE, 200, 100);
		assertFalse(select.but.IsPressed);
		touch(canvas, MotionEvent.ACTION_UP, 200, 100);
		settle(1000);
		assertEquals(gameCanvas._GuanKa, gameCanvas._State);

		// Level 8 is past the unlocked 7, so the tap is ignored. Level 7 starts and shows its
		// card.
		tapLevel(8);
		settle(1000);
		assertEquals(gameCanvas._GuanKa, gameCanvas._State);
		tapLevel(7);
		settle(1000);
		assertEquals(gameCanvas._GameRun, gameCanvas._State);
		assertEquals(7, game().now_gk);
		assertTrue(shows(R.id._close_0));
		assertEquals(R.drawable.m_031, shadowOf(view(R.id.m0_guankamoshi).getBackground()).getCreatedFromResId());
	}

	@Test
	public void levelSelectBackButtonReturnsToStyleChoice() {
		choose(R.id.model_01, R.id.secne_03);
		// Pressing and releasing on the back button returns to style choice and drops the canvas.
		touch(app._gc, MotionEvent.ACTION_DOWN, 430, 280);
		touch(app._gc, MotionEvent.ACTION_UP, 430, 280);
		settle(3000);
		assertTrue(shows(R.id.secne_01));
		assertNull(app._gc);
	}

	@Test
	public void difficultyButtonsShowPressedArtCancelOnSlideAndStartFreePlay() {
		choose(R.id.model_02, R.id.secne_03);
		ImageButton easy = (ImageButton) view(R.id.nd_1);
		ImageButton hard = (ImageButton) view(R.id.nd_3);
		// The difficulty buttons animate. A press shows still art, sliding off restores the
		// animation, and releasing off the button starts nothing.
		assertTrue(easy.getDrawable() instanceof AnimationDrawable);
		assertTrue(((AnimationDrawable) easy.getDrawable()).isRunning());

		touch(easy, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(R.drawable.ic_040, shadowOf(easy.getDrawable()).getCreatedFromResId());
		touch(easy, MotionEvent.ACTION_MOVE, 400, 10);
		assertTrue(easy.getDrawable() instanceof AnimationDrawable);
		touch(easy, MotionEvent.ACTION_UP, 400, 10);
		settle(1000);
		assertTrue(shows(R.id.nd_1));

		touch(hard, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(R.drawable.ic_046, shadowOf(hard.getDrawable()).getCreatedFromResId());
		// Releasing on the hard button starts free play with difficulty 2, and its card shows
		// m_060.
		touch(hard, MotionEvent.ACTION_UP, 10, 10);
		settle(3000);
		assertEquals(2, Tools.difficulty_value);
		assertEquals(gameCanvas._GameRun, gameCanvas._State);
		assertEquals(R.drawable.m_060, shadowOf(view(R.id.m0_nandu_guankahao).getBackground()).getCreatedFromResId());
	}

	@Test
	public void customModeOpensTheEditor() {
		choose(R.id.model_03, R.id.secne_02);
		ZiDing editor = app._gc._zd;
		// The editor grid has 54 cells, 6 rows by 9 columns, indexed 0 to 53.
		assertEquals(54, editor.but.length);
		assertTrue(editor.myIcon.Visible);
		// Waits until ShadowGameSurface has captured a frame and the canvas loop is running.
		until("the editor drawn", 2000, () -> ShadowGameSurface.frame != null && app._gc.IsRun);
	}
}
