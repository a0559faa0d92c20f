/*
 * Drives the custom-mode editor through GameHarness taps. It covers marking and clearing cells,
 * opening the editor's menu from its side icon, starting a game from the marked cells, and the
 * menu's return, music and exit buttons. Cell indexes run column by column, six to a column, so
 * index i lands on llkData[i % 6 + 1][i / 6 + 1]; for example, 7 gives [2][2] and 53 gives [6][9].
 */
package dorverel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import dorverel.Tools.llk_Data;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EditorTest extends GameHarness {

	@Test
	public void tappingACellMarksItAndTappingAgainClearsIt() {
		choose(R.id.model_03, R.id.secne_03);
		ZiDing editor = app._gc._zd;
		tapEditorCell(7);
		assertEquals(1, editor.llkData[2][2]);
		assertSame(editor.bm[1], editor.but[7].backGround[0]);
		tapEditorCell(7);
		assertEquals(0, editor.llkData[2][2]);
		assertSame(editor.bm[0], editor.but[7].backGround[0]);
	}

	@Test
	public void menuIconOpensTheEditorsMenuAndBlocksTheGrid() {
		choose(R.id.model_03, R.id.secne_03);
		ZiDing editor = app._gc._zd;
		// The press at (23, 160) lands on the menu icon. Sliding off to (200, 160) drops the
		// pressed state, so the release there opens no menu.
		touch(app._gc, MotionEvent.ACTION_DOWN, 23, 160);
		assertTrue(editor.myIcon.IsPressed);
		touch(app._gc, MotionEvent.ACTION_MOVE, 200, 160);
		assertFalse(editor.myIcon.IsPressed);
		touch(app._gc, MotionEvent.ACTION_UP, 200, 160);
		settle(500);
		assertNull(view(R.id.me_g_04));

		tap(app._gc, 23, 160);
		settle(500);
		assertTrue(shows(R.id.me_g_04));
		assertEquals(View.INVISIBLE, view(R.id.me_g_02).getVisibility());
		assertFalse(editor.myIcon.Visible);
		// While the menu is open, the grid ignores taps, so cell 0 stays unmarked.
		tapEditorCell(0);
		assertEquals(0, editor.llkData[1][1]);
	}

	@Test
	public void startPlaysExactlyTheMarkedCellsOrShowsTheTip() {
		// With no marked cells, the start button shows a tip dialog and the state stays in the
		// editor.
		editorMenu();
		click(R.id.me_g_04);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(tip);
		assertTrue(tip.isShowing());
		assertEquals(gameCanvas._ZiDing, gameCanvas._State);
		tip.dismiss();

		click(R.id.me_g_00);
		// Indexes 0, 13 and 20 mark [1][1], [2][3] and [3][4]. Three cells still bring the tip,
		// which makes the second dialog shown.
		for (int i : new int[] { 0, 13, 20 }) {
			tapEditorCell(i);
		}
		tap(app._gc, 23, 160);
		settle(500);
		click(R.id.me_g_04);
		assertEquals(2, ShadowAlertDialog.getShownDialogs().size());

		click(R.id.me_g_00);
		// Cell 53 is [6][9]. With four cells marked, the game starts and picks the first custom
		// settings row.
		tapEditorCell(53);
		tap(app._gc, 23, 160);
		settle(500);
		click(R.id.me_g_04);
		assertTrue(shows(R.id._close_0));
		assertSame(llk_Data.ZD_GuanKa_Num[0], llk_Data.zd_num);
		closeCard();
		assertEquals(4, tiles());
		for (int[] cell : new int[][] { { 1, 1 }, { 2, 3 }, { 3, 4 }, { 6, 9 } }) {
			assertTrue(idAt(cell[0], cell[1]) >= 0);
		}
	}

	@Test
	public void menuGoesBackToEditingSwitchesMusicAndLeaves() {
		// Cell 5, which is [6][1], is marked before the menu opens. Going back to editing makes
		// the grid take taps again, so cell 0 is then marked.
		editorMenu(5);
		ZiDing editor = app._gc._zd;
		click(R.id.me_g_00);
		assertNull(view(R.id.me_g_00));
		assertTrue(editor.myIcon.Visible);
		tapEditorCell(0);
		assertEquals(1, editor.llkData[1][1]);

		tap(app._gc, 23, 160);
		settle(500);
		switchMenuMusicOffAndOn();
		// The exit button leaves the editor for the cover.
		click(R.id.me_g_01);
		assertTrue(shows(R.id._fm_kaishi));
	}
}
