/*
 * Plays level-mode games through GameHarness taps and checks the rules of one game. That covers
 * the card before the board, matching and selection, obstacles, the tile shift after a removal,
 * prop charges, pause, the in-game menu, and the music chosen by style. Many tests swap in a
 * hand-laid board through board(), so the outcome of each tap is known ahead. The row and column
 * given to tapCell and idAt index that 8 x 10 grid.
 */
package dorverel.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import dorverel.Tools.music;
import dorverel.Tools.prop;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class GameTest extends GameHarness {

	/**
	 * Gives the charges left on prop button i: 0 is hint, 1 is auto-remove and 2 is reshuffle.
	 */
	private int charges(int i) {
		return ((prop) game()._prop[i]).num;
	}

	@Test
	public void cardShowsModeTimeAndLevelThenBuildsTheBoard() {
		startLevel(2);
		assertEquals(R.drawable.m_031, shadowOf(view(R.id.m0_guankamoshi).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.m_001, shadowOf(view(R.id.m0_nandu_guankahao_01).getBackground()).getCreatedFromResId());
		assertTrue(view(R.id.m0_shijian).getBackground() instanceof BitmapDrawable);
		assertTrue(view(R.id.m0_nandu_guankahao).getBackground() instanceof BitmapDrawable);
		assertEquals(llk.LK_zhunbei, game().Control);
		closeCard();
		assertNull(view(R.id._close_0));
		// Level 2's map fills the whole 6 x 8 interior, which gives 24 tiles.
		assertEquals(24, tiles());
		until("the time bar to run", 2000, () -> game()._tc.nowtimecha > 100);
	}

	@Test
	public void likeJoinedTilesGoUnlikeOrWalledTilesBecomeTheSelection() throws Exception {
		startLevel(0);
		closeCard();
		board("..........",
			  ".a....b...",
			  "..c.......",
			  "...a..e...",
			  "....cg....",
			  "...e.ad...",
			  ".....f....",
			  "..........");
		tapCell(1, 1);
		until("the selection frame", 2000, () -> game()._shankuang.isvisible);
		// (1,1) is 'a' and (2,2) is 'c'. They differ, so the second tap makes (2,2) the selection.
		tapCell(2, 2);
		assertArrayEquals(new int[] { 2, 2 }, game().recPressedIcon);
		tapCell(1, 1);
		// (1,1) and (5,5) would need three turns; (1,1) and (3,3) join with one.
		tapCell(5, 5);
		assertArrayEquals(new int[] { 5, 5 }, game().recPressedIcon);
		assertEquals(0, game().integral);
		// (1,1) and (3,3) are both 'a' and join with one turn. The pair goes, scoring 1 and
		// playing both sounds.
		tapCell(1, 1);
		tapCell(3, 3);
		assertNull(game().recPressedIcon);
		assertEquals(1, game().integral);
		assertEquals(1, game()._deifen.size());
		SoundPool pool = ReflectionHelpers.getField(music.soundClass, "soundPool");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.m_01));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.m_02));
		// The board held 11 tiles, and one pair removed leaves 9.
		assertEquals(9, tiles());
	}

	@Test
	public void obstaclesCannotBePickedNorHinted() {
		startLevel(0);
		closeCard();
		// The obstacle at (1,1) cannot be selected.
		board("..........", ".#a.......", "..........", "......a...", "..........", "..........",
				"..........", "..........");
		tapCell(1, 1);
		assertNull(game().recPressedIcon);
		// Two obstacles and a vertical 'a' pair at (3,6) and (4,6). The hint marks only the 'a'
		// pair.
		board("..........", ".##.......", "..........", "......a...", "......a...", "..........",
				"..........", "..........");
		tapProp(0);
		assertArrayEquals(new int[][] { { 3, 6 }, { 4, 6 } }, game()._chakanData);
	}

	@Test
	public void removalShiftsTilesByTheLevelsRuleAndKeepsAJoinablePair() {
		startLevel(0);
		closeCard();
		// GK_Num row 0 ends with rule 0.
		assertEquals(0, game().now_customs_rule_index);
		// When the 'a' pair at (1,1) and (1,2) goes, 'b' and 'c' slide left into (1,1) and (1,2),
		// and (1,3) empties. The 'b' at (3,6) and the 'c' at (4,6) keep pairs available.
		board("..........",
			  ".aabc.....",
			  "..........",
			  "......b...",
			  "......c...",
			  "..........",
			  "..........",
			  "..........");
		tapCell(1, 1);
		tapCell(1, 2);
		// Rule 0 closes the gap from the right on the left half of the board.
		assertEquals(1, idAt(1, 1));
		assertEquals(2, idAt(1, 2));
		assertEquals(-1, idAt(1, 3));
		assertNotNull(game()._CK_FindArray(game().Dicon));
	}

	@Test
	public void propsSpendChargesAndPropTilesAddThem() {
		startLevel(0);
		closeCard();
		// Level 0's settings give one charge to each prop.
		assertEquals(1, charges(0));
		tapProp(0);
		assertNotNull(game()._chakanData);
		assertEquals(0, charges(0));
		// A hint with no charges left changes nothing.
		tapProp(0);
		assertEquals(0, charges(0));

		int before = tiles();
		// Auto-remove clears one pair, which is two tiles.
		tapProp(1);
		assertEquals(before - 2, tiles());
		assertEquals(0, charges(1));

		List<Integer> kinds = kinds();
		// Reshuffle moves tiles but keeps the same multiset of kinds.
		tapProp(2);
		assertEquals(0, charges(2));
		assertEquals(kinds, kinds());

		// Pairs of H (31), R (30) and A (33) are laid next to each other. Matching each pair
		// brings every prop's count from 0 back to 1.
		board("..........", ".HH.RR.AA.", ".bb.......", "..........", "..........", "..........",
				"..........", "..........");
		for (int id : new int[] { 31, 30, 33 }) {
			List<int[]> cells = new ArrayList<>();
			for (int r = 0; r < 8; r++) {
				for (int c = 0; c < 10; c++) {
					if (idAt(r, c) == id) {
						cells.add(new int[] { r, c });
					}
				}
			}
			// Cells are collected in row-major order, so these are the first two cells of the
			// current id.
			tapCell(cells.get(0)[0], cells.get(0)[1]);
			tapCell(cells.get(1)[0], cells.get(1)[1]);
		}
		assertEquals(1, charges(0));
		assertEquals(1, charges(1));
		assertEquals(1, charges(2));
	}

	/**
	 * Collects the ids of all tiles, obstacles included, and sorts them so boards can be compared
	 * as multisets.
	 */
	private List<Integer> kinds() {
		List<Integer> k = new ArrayList<>();
		for (llk.IconButton[] row : game().Dicon) {
			for (llk.IconButton b : row) {
				if (b != null) {
					k.add(b.id);
				}
			}
		}
		Collections.sort(k);
		return k;
	}

	@Test
	public void pauseShowsTheOverlayBlocksTheBoardAndGivesTheTimeBack() throws Exception {
		startLevel(0);
		closeCard();
		// A tap at (25, 25) toggles pause, which shows the pause overlay and meun[2].
		tap(app._gc, 25, 25);
		assertEquals(llk.Lk_zanting, game().Control);
		assertEquals(2, game()._scene.state);
		assertTrue(game().meun[2].Visible);
		int[][] pair = game()._CK_FindArray(game().Dicon);
		// The board ignores taps while paused.
		tapCell(pair[0][0], pair[0][1]);
		assertNull(game().recPressedIcon);
		long used = game()._tc.getHaoShi();
		// Paused for 600 ms, elapsed time grows by under 300 ms, so the paused span is not
		// counted.
		Thread.sleep(600);
		tap(app._gc, 25, 25);
		assertEquals(llk.LK_playGame, game().Control);
		assertTrue(game()._tc.getHaoShi() - used < 300);
		assertFalse(game().meun[2].Visible);
	}

	@Test
	public void menuResumesRestartsSwitchesMusicAndLeaves() throws Exception {
		startLevel(0);
		closeCard();
		tap(app._gc, 23, 160);
		settle(500);
		assertEquals(llk.LK_meun, game().Control);
		assertTrue(shows(R.id.me_g_00));
		assertFalse(shows(R.id.me_g_04));
		long used = game()._tc.getHaoShi();
		Thread.sleep(600);
		// Resuming from the menu likewise leaves out the time the menu was open.
		click(R.id.me_g_00);
		assertEquals(llk.LK_playGame, game().Control);
		assertTrue(game()._tc.getHaoShi() - used < 300);

		tap(app._gc, 23, 160);
		settle(500);
		switchMenuMusicOffAndOn();
		click(R.id.me_g_02);
		assertTrue(shows(R.id._close_0));

		closeCard();
		Thread.sleep(600);
		used = game()._tc.getHaoShi();
		// Pausing and resuming straight away must not pull the elapsed time back by more than 300
		// ms.
		tap(app._gc, 25, 25);
		tap(app._gc, 25, 25);
		assertTrue(game()._tc.getHaoShi() - used > -300);
		tap(app._gc, 23, 160);
		settle(500);
		// Leaving for the cover drops the game canvas, so _gc becomes null.
		click(R.id.me_g_01);
		assertTrue(shows(R.id._fm_kaishi));
		assertNull(app._gc);
	}

	@Test
	public void gameMusicFollowsTheStyle() {
		// Each style button is paired with the raw track its game should play.
		int[][] styles = { { R.id.secne_01, R.raw.bj_love }, { R.id.secne_02, R.raw.bj_yinyue },
				{ R.id.secne_03, R.raw.b_tianqi } };
		for (int[] style : styles) {
			choose(R.id.model_01, style[0]);
			tapLevel(0);
			settle(1000);
			assertTrue(musicFrom(style[1]));
			assertTrue(music.mPlayer.isPlaying());
			// Message 1000 on the activity's handler leaves the game, so the next choose can start
			// from the cover.
			app.hl.sendEmptyMessage(1000);
			settle(3000);
		}
	}
}
