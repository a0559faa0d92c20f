/*
 * Each test calls the game's helper classes directly with fixed inputs and checks exact numbers
 * against what they produce. GameHarness supplies the running app and helpers such as startLevel,
 * closeCard, game() and tiles(). The earlier tests only need app for resources, while the last one
 * opens a level first so that a live board can be re-dealt many times.
 */
package dorverel.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import dorverel.Tools.Define;
import dorverel.Tools.Shuzi;
import dorverel.Tools.Tools;
import dorverel.Tools.gameBitmap;
import dorverel.Tools.llk_Data;
import dorverel.Tools.myAnimation;
import org.junit.Test;

/**
 * The rules that the screens rest on: settings file, packed images, number anchors, slides, random
 * ranges, level data.
 */
public class RulesTest extends GameHarness {

	@Test
	public void settingsFilePlacesTheBoardByScreenWidth() {
		// Define keeps its results in static fields, so each initData call overwrites the last
		// one: 533 and 600 both give an x offset of 30, while 480 drops it to 12 with a y offset
		// of 0.
		Define define = new Define();
		define.initData(320, 533);
		assertEquals(30, Define.draw_qipanUI_x);
		assertEquals(40, Define.pinkuaiW);
		assertEquals(300, Define._timecaoW);
		define.initData(320, 600);
		assertEquals(30, Define.draw_qipanUI_x);
		define.initData(320, 480);
		assertEquals(12, Define.draw_qipanUI_x);
		assertEquals(0, Define.draw_qipanUI_y);
	}

	@Test
	public void packedImagesAreReadByOffsetAndLength() {
		gameBitmap gb = new gameBitmap();
		// The two widths, 20 and 426, come from the packed drawable itself; index 3 of the same
		// pack is also 426 wide.
		Bitmap[] two = gb.creatImageArray(app, R.drawable.gk_img, 2, 2);
		assertEquals(20, two[0].getWidth());
		assertEquals(426, two[1].getWidth());
		assertEquals(426, gb.creatImage(app, R.drawable.gk_img, 3).getWidth());
		assertEquals(34, new gameBitmap(app, R.drawable.game_icon_01).getBitmap().length);
		// Asking for an index past the end of the pack gives null rather than an exception, both
		// for a range and for a single image.
		assertNull(gb.creatImageArray(app, R.drawable.gk_img, 3, 2));
		assertNull(gb.creatImage(app, R.drawable.gk_img, 4));
	}

	@Test
	public void numbersAreAnchoredAsAsked() {
		Bitmap[] digits = new Bitmap[10];
		for (int i = 0; i < digits.length; i++) {
			digits[i] = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
		}
		float[] at = new float[2];
		// Only the position of the most recent drawBitmap call is kept in at, so each assertion
		// checks one placement.
		Canvas g = new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				at[0] = left;
				at[1] = top;
			}
		};
		Shuzi.drawNum(g, digits, 100, 50, 42, Shuzi.BOTTOM | Shuzi.HCENTER);
		// Each digit is 10 by 8, so BOTTOM gives 50 - 8 = 42 and VCENTER gives 50 - 4 = 46; RIGHT
		// moves the recorded x 10 further left than HCENTER, which is half of the two-digit width
		// of 20.
		assertArrayEquals(new float[] { 90, 42 }, at, 0);
		Shuzi.drawNum(g, digits, 100, 50, 42, Shuzi.VCENTER | Shuzi.HCENTER);
		assertArrayEquals(new float[] { 90, 46 }, at, 0);
		Shuzi.drawNum(g, digits, 100, 50, 42, Shuzi.BOTTOM | Shuzi.RIGHT);
		assertArrayEquals(new float[] { 80, 42 }, at, 0);
	}

	@Test
	public void slidesMoveEvenlyTowardTheirEndAndRunOncePerLoop() throws Exception {
		// The animation runs in real time, so the test sleeps: after 400 ms of a 2000 ms slide
		// from 100 to 0, x should be 100 - 100*400/2000 = 80, and the tolerance of 15 absorbs
		// thread-scheduling delay.
		myAnimation line = new myAnimation(myAnimation.匀速直线运动).set(1, new int[] { 100, 0 }, new int[] { 0, 0 }, 2000);
		line.start();
		Thread.sleep(400);
		assertEquals(80, line.nowx, 15);
		// Two passes of 500 ms take 1000 ms, so the animation is still running at 750 ms, is over
		// by 1500 ms and rests at its end x of 10.
		myAnimation twice = new myAnimation(myAnimation.抛物线运动).set(2, new int[] { 0, 0 }, new int[] { 10, 0 }, 500);
		twice.start();
		Thread.sleep(750);
		assertFalse(twice.IsOver);
		Thread.sleep(750);
		assertTrue(twice.IsOver);
		assertEquals(10, twice.nowx, 0);
	}

	@Test
	public void randomValuesCoverTheWholeInclusiveRange() {
		boolean low = false, high = false;
		// There are 19 possible values, so across 2000 draws the chance that either end never
		// appears is negligible.
		for (int i = 0; i < 2000; i++) {
			int v = Tools.GetRandom(-9, 9);
			assertTrue(v >= -9 && v <= 9);
			low |= v == -9;
			high |= v == 9;
		}
		assertTrue(low && high);
	}

	@Test
	public void everyLevelDifficultyAndCustomSizeFillsItsBoardAndDealsAMove() {
		startLevel(0);
		closeCard();
		llk game = game();
		for (int i = 0; i < llk_Data.GK_Num.length; i++) {
			game.init(llk_Data.GK_GuanKa_Data[i], llk_Data.GK_Num[i]);
			assertEquals("level " + (i + 1), cells(llk_Data.GK_GuanKa_Data[i]), tiles());
		}
		int last = llk_Data.GK_Num.length - 1;
		for (int n = 0; n < 200; n++) {
			game.init(llk_Data.GK_GuanKa_Data[last], llk_Data.GK_Num[last]);
			// Every one of the 200 deals must leave at least one matchable pair, or the call
			// returns null.
			assertNotNull("deal " + n, game._CK_FindArray(game.Dicon));
		}
		for (int[] difficulty : llk_Data.ZY_num) {
			game.init(llk_Data.ZY_GuanKa_Data, difficulty);
			assertEquals(48, tiles());
		}
		int[] sizes = { 10, 20, 30, 54 };
		for (int i = 0; i < sizes.length; i++) {
			int[][] custom = new int[8][11];
			for (int k = 0; k < sizes[i]; k++) {
				// Tile k goes to row k%6+1 and column k/6+1, so 54 tiles fill rows 1 to 6 and
				// columns 1 to 9 (k = 53 lands at 6, 9), and the outer ring of the 8 by 11 array
				// stays empty.
				custom[k % 6 + 1][k / 6 + 1] = 1;
			}
			game.init(custom, llk_Data.ZD_GuanKa_Num[i]);
			assertEquals(sizes[i], tiles());
		}
	}

	private static int cells(int[][] board) {
		int n = 0;
		for (int[] row : board) {
			for (int v : row) {
				// Only positive entries count as tiles, so zero and negative entries are both
				// treated as empty.
				n += v > 0 ? 1 : 0;
			}
		}
		return n;
	}
}
