/*
 * Plays games to their end cards and checks what gets stored. That covers per-mode best scores
 * under saveScore keys, the running total under _ZF, best times and the unlocked level. A loss
 * comes from the time limit running out on the real clock, so until waits longer than that limit.
 * A win comes from clearBoard, or from the one-pair board that winOnOnePair lays. Each card's
 * buttons are then followed: retry, next level or main menu.
 */
package dorverel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import dorverel.Tools.Define;
import org.junit.Test;

public class EndTest extends GameHarness {

	/**
	 * Requires the number view to be shown and to have a background set.
	 */
	private void shownWithNumber(int id) {
		assertTrue(shows(id));
		assertNotNull(view(id).getBackground());
	}

	@Test
	public void timeRunningOutKeepsTheBestScoreAddsTheGainAndShowsTheLossCard() {
		// The total starts at 5. The one pair played scores 1, so the loss stores a best of 1 and
		// raises the total to 6.
		_llkData_Preferences.saveNum(app, _llkData_Preferences._ZF, 5);
		startLevel(0);
		closeCard();
		playPair();
		// Level 0 allows 30000 ms, so a 45000 ms wait covers the time running out.
		until("the loss card", 45000, () -> shows(R.id.m6_zaiwanyici));
		assertEquals(1, record(0, _llkData_Preferences.fen, 0));
		assertEquals(6, _llkData_Preferences.loadNum(app, _llkData_Preferences._ZF));
		shownWithNumber(R.id.m6_bencideifen_num);
		shownWithNumber(R.id.m6_benguanzuigaofen_num);
		// m6_bencideifen_num_1 is the custom-mode score field, and level mode hides it.
		assertEquals(View.INVISIBLE, view(R.id.m6_bencideifen_num_1).getVisibility());
		click(R.id.m6_zaiwanyici);
		assertTrue(shows(R.id._close_0));
		assertEquals(0, game().now_gk);
	}

	@Test
	public void customLossShowsOnlyThisScoreAndMainMenuLeaves() {
		// Marks cells 0 and 1 and starts the game without playing it, so the custom time limit
		// runs out.
		editorMenu(0, 1);
		click(R.id.me_g_04);
		closeCard();
		until("the loss card", 30000, () -> shows(R.id.m6_zhucaidan));
		shownWithNumber(R.id.m6_bencideifen_num_1);
		assertEquals(View.INVISIBLE, view(R.id.m6_bencideifen_num).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.m6_benguanzuigaofen_num).getVisibility());
		click(R.id.m6_zhucaidan);
		assertTrue(shows(R.id._fm_kaishi));
	}

	@Test
	public void levelWinCountsTheTimeKeepsRecordsAndGoesOnToTheNextLevel() {
		startLevel(0);
		closeCard();
		clearBoard();
		// Taken before the win card appears, so score > played shows that the win adds a time
		// bonus to the score.
		int played = game().integral;
		until("the win card", 10000, () -> shows(R.id.m2_xiayiguan));
		int score = game().integral;
		assertTrue(score > played);
		// Preferences start empty in each test, so the first win sets the best score, the best
		// time and the total.
		assertEquals(score, record(0, _llkData_Preferences.fen, 0));
		assertTrue(record(0, _llkData_Preferences.time, 0) > 0);
		assertEquals(score, _llkData_Preferences.loadNum(app, _llkData_Preferences._ZF));
		for (int id : new int[] { R.id.m2_bencihaoshi_num, R.id.m2_zuiduanhaoshi_num, R.id.m2_benguanzuigaofen_num,
				R.id.m2_bencideifen_num, R.id.m2_youxizongdeifen_num }) {
			shownWithNumber(id);
		}
		// Retry replays level 0. After a second win, the next button moves on to level 1, whose
		// map holds 16 tiles.
		click(R.id.m2_zaiwanyici);
		assertTrue(shows(R.id._close_0));
		closeCard();
		clearBoard();
		until("the win card", 10000, () -> shows(R.id.m2_xiayiguan));
		click(R.id.m2_xiayiguan);
		assertTrue(shows(R.id._close_0));
		assertEquals(1, game().now_gk);
		closeCard();
		assertEquals(16, tiles());
	}

	/** Closes the card and wins on one laid pair, without playing a whole late board. */
	private void winOnOnePair(int readyButton) {
		closeCard();
		board("..........", ".aa.......", "..........", "..........", "..........", "..........", "..........",
				"..........");
		playPair();
		until("the win card", 10000, () -> shows(readyButton));
	}

	@Test
	public void theLastLevelsWinCardHasNoNext() {
		// Unlocking level 28 lets tapLevel(28) start it. Level 29 is the last of the 30, so its
		// win card hides the next button and retry stays on 29.
		Define.nowCustoms = 28;
		startLevel(28);
		winOnOnePair(R.id.m2_xiayiguan);
		click(R.id.m2_xiayiguan);
		assertEquals(29, game().now_gk);
		winOnOnePair(R.id.m2_zaiwanyici);
		assertEquals(View.INVISIBLE, view(R.id.m2_xiayiguan).getVisibility());
		click(R.id.m2_zaiwanyici);
		assertEquals(29, game().now_gk);
		winOnOnePair(R.id.m2_zhucaidan);
		click(R.id.m2_zhucaidan);
		assertTrue(shows(R.id._fm_kaishi));
	}

	@Test
	public void freeAndCustomWinsShowTheirCardsAndKeepRecordsApart() {
		// Free play, easy difficulty, saves under model 1, slot 0. Slot 1 and the level-mode
		// record stay 0.
		startFree(R.id.nd_1);
		closeCard();
		clearBoard();
		until("the free-play win card", 15000, () -> shows(R.id.m4_zhucaidan));
		for (int id : new int[] { R.id.m4_bencihaoshi_num, R.id.m4_zuiduanhaoshi_num, R.id.m4_benguanzuigaofen_num,
				R.id.m4_bencideifen_num }) {
			shownWithNumber(id);
		}
		assertEquals(game().integral, record(1, _llkData_Preferences.fen, 0));
		assertEquals(0, record(1, _llkData_Preferences.fen, 1));
		assertEquals(0, record(0, _llkData_Preferences.fen, 0));
		click(R.id.m4_zhucaidan);
		assertTrue(shows(R.id._fm_kaishi));

		// Two marked cells start a custom game, saved under model 2. That score differs from the
		// free-play one, so the two records are kept apart.
		editorMenu(0, 1);
		click(R.id.me_g_04);
		closeCard();
		clearBoard();
		until("the custom win card", 10000, () -> shows(R.id.m5_zaiwanyici));
		shownWithNumber(R.id.m5_bencideifen_num);
		shownWithNumber(R.id.m5_benguanzuigaofen_num);
		assertEquals(game().integral, record(2, _llkData_Preferences.fen, 0));
		assertTrue(record(1, _llkData_Preferences.fen, 0) != record(2, _llkData_Preferences.fen, 0));
		click(R.id.m5_zaiwanyici);
		assertTrue(shows(R.id._close_0));
	}

	@Test
	public void recordsAreKeptWhereThePlatformForbidsSharedPreferenceFiles() {
		// Raises the target SDK the app reports to 35, then checks that a score and the total
		// still read back through the preference file.
		app.getApplicationInfo().targetSdkVersion = 35;
		_llkData_Preferences.saveScore(app, 0, _llkData_Preferences.fen, 3, 9);
		_llkData_Preferences.saveNum(app, _llkData_Preferences._ZF, 9);
		assertEquals(9, record(0, _llkData_Preferences.fen, 3));
		assertEquals(9, _llkData_Preferences.loadNum(app, _llkData_Preferences._ZF));
	}

	@Test
	public void clearingTheFurthestLevelUnlocksTheNextForGood() {
		// launch set nowCustoms to 4, so level 4 is the furthest unlocked, and winning it raises
		// nowCustoms to 5.
		startLevel(4);
		closeCard();
		clearBoard();
		until("the win card", 15000, () -> shows(R.id.m2_xiayiguan));
		int best = record(0, _llkData_Preferences.fen, 4);
		int total = _llkData_Preferences.loadNum(app, _llkData_Preferences._ZF);
		assertEquals(5, Define.nowCustoms);
		controller.pause().stop().destroy();

		// Resets the static value to 4 and starts a fresh activity. Entering level mode reads the
		// stored unlocked level back, giving 5 again, and leaves the records as they were.
		Define.nowCustoms = 4;
		start();
		choose(R.id.model_01, R.id.secne_03);
		assertEquals(5, Define.nowCustoms);
		assertEquals(best, record(0, _llkData_Preferences.fen, 4));
		assertEquals(total, _llkData_Preferences.loadNum(app, _llkData_Preferences._ZF));
		assertTrue(record(0, _llkData_Preferences.time, 4) > 0);
	}
}
