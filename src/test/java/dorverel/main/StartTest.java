/*
 * Tests startup from logo to cover, layout choice for another screen width, the cover's music,
 * help and about buttons, the volume keys, and how music follows the activity lifecycle. Each test
 * brings the activity to its cover screen through show(), and most then click or send keys and
 * check which views and drawables appear. The start() override leaves the activity only created,
 * so a test can attach listeners before the screens are built.
 */
package dorverel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import dorverel.Tools.music;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class StartTest extends GameHarness {

	/**
	 * Only create() runs here; show() or the test itself finishes start, resume and visible.
	 */
	@Override
	protected void start() {
		controller = Robolectric.buildActivity(midlet.class).create();
		app = controller.get();
	}

	@Test
	public void logoThenCoverWithMenuMusic() {
		List<Integer> screens = new ArrayList<>();
		app.gameGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				// The id of each added screen's first child is recorded, which assumes every
				// screen added to gameGroup is a ViewGroup.
				screens.add(((ViewGroup) child).getChildAt(0).getId());
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		controller.start().resume().visible();
		settle(3000);
		// After 3000 ms of settling, exactly two screens must have been added, logo first and then
		// cover.
		assertEquals(List.of(R.id._logo, R.id.fm_01), screens);
		assertTrue(shows(R.id._fm_kaishi));
		assertTrue(musicFrom(R.raw.b_bj));
		assertTrue(music.mPlayer.isPlaying());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-mdpi")
	public void aScreenOfAnotherWidthTakesTheNearestLayouts() {
		show();
		// A 640 by 360 screen is expected to use the _320_569 size.
		assertEquals(midlet._320_569, midlet.SW);
		assertTrue(shows(R.id._fm_kaishi));
	}

	@Test
	public void coverMusicButtonTurnsMusicOffAndOn() {
		show();
		ImageButton button = (ImageButton) view(R.id._fm_yinyue);
		// getCreatedFromResId tells which drawable the button shows: fm_22 while music plays and
		// fm_21 after it is turned off.
		assertEquals(R.drawable.fm_22, shadowOf(button.getDrawable()).getCreatedFromResId());
		click(R.id._fm_yinyue);
		assertEquals(R.drawable.fm_21, shadowOf(button.getDrawable()).getCreatedFromResId());
		assertFalse(music.mPlayer.isPlaying());
		click(R.id._fm_yinyue);
		assertEquals(R.drawable.fm_22, shadowOf(button.getDrawable()).getCreatedFromResId());
		assertTrue(music.mPlayer.isPlaying());
	}

	@Test
	public void volumeKeysStepTheMusicVolumeWithinItsRange() {
		show();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The test expects a starting volume of 8 and a step of 1 per key; max + 3 presses are
		// enough to reach either end, where the volume must clamp.
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < max + 3; i++) {
			key(KeyEvent.KEYCODE_VOLUME_UP);
		}
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < max + 3; i++) {
			key(KeyEvent.KEYCODE_VOLUME_DOWN);
		}
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	private void show() {
		controller.start().resume().visible();
		settle(3000);
	}

	private boolean key(int code) {
		// Only ACTION_DOWN is sent, and the return value shows whether the activity consumed the
		// key.
		return app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	@Test
	public void helpShowsItsArtAndBackReturnsToTheCover() {
		show();
		click(R.id._fm_bangzhu);
		assertNull(view(R.id._fm_kaishi));
		// Help and about share the _about_a_00 view and differ only in its background, m_073 here
		// and m_074 for about.
		assertEquals(R.drawable.m_073, shadowOf(view(R.id._about_a_00).getBackground()).getCreatedFromResId());
		click(R.id._gaoback_shuoming_0);
		assertTrue(shows(R.id._fm_kaishi));
		assertNull(view(R.id._about_a_00));
	}

	@Test
	public void aboutShowsItsArtAndBackReturnsToTheCover() {
		show();
		click(R.id._fm_guanyu);
		assertEquals(R.drawable.m_074, shadowOf(view(R.id._about_a_00).getBackground()).getCreatedFromResId());
		click(R.id._gaoback_shuoming_0);
		assertTrue(shows(R.id._fm_kaishi));
	}

	@Test
	public void leavingStopsTheMusicComingBackRestartsItAndQuittingReleasesIt() {
		show();
		controller.pause();
		assertFalse(music.mPlayer.isPlaying());
		controller.resume();
		assertTrue(music.mPlayer.isPlaying());
		// After a full pause, stop and destroy, the static player must be set to null, not just
		// stopped.
		controller.pause().stop().destroy();
		assertNull(music.mPlayer);
	}
}
