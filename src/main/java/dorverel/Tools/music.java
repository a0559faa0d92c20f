/*
 * Keeps one background MediaPlayer and one SoundClass in static fields, and sets the music stream
 * volume through AudioManager. The constructor must run first, because it creates soundClass and
 * sets the IsPlayer and isStop flags that the static methods read. After stopMusic sets isStop,
 * the next playMusic calls prepare before start. clear stops and releases both players and nulls
 * them.
 */
package dorverel.Tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class music {

	AudioManager mAudioManager;
	public static MediaPlayer mPlayer;
	public static SoundClass soundClass;
	int max;
	/**
	 * Kept as a float and cast to int whenever it is passed to setStreamVolume.
	 */
	public float volume;
	public static boolean IsPlayer;
	public static boolean isStop;

	public music(Context con) {
		mAudioManager = (AudioManager) con.getSystemService(Context.AUDIO_SERVICE);
		max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volume = 8.0f;
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, AudioManager.FLAG_ALLOW_RINGER_MODES);
		soundClass = new SoundClass(con);
		IsPlayer = true;
		isStop = false;
	}
	
	/**
	 * 调节音量 正数增加 负数减小
	 */
	public void setDecibel(int jia) {
		// Clamped to 0..max, e.g. with volume 8 and a max of 15, a step of +10 gives 18, which is
		// cut to 15.
		volume += jia;
		if (volume > max) {
			volume = max;
		} else if (volume < 0) {
			volume = 0;
		}
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume,
				 AudioManager.FLAG_SHOW_UI);
	}
	

	public static MediaPlayer InitGameSound(Context _con, int resid,
			boolean looping) {
		// Releases whatever mPlayer holds, but the new player is only returned, so mPlayer stays
		// null unless the caller stores the result there.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		MediaPlayer Player = MediaPlayer.create(_con, resid);
		Player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		Player.setVolume(1f, 1f);
		Player.setLooping(looping);
		// When music was stopped, the new player is stopped as well, so playMusic must prepare it
		// before starting.
		if (isStop) {
			Player.stop();
		}
		return Player;
	}
	

	public static void clear() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		if (soundClass != null) {
			soundClass.StopSound();
			soundClass.release();
			soundClass = null;
		}
	}

	public static void stopMusic() {
		// Only acts while playing, so isStop is not set for a player that was never started.
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
			isStop = true;
			soundClass.StopSound();
		}
	}

	public static void playMusic() {
		if (mPlayer != null && IsPlayer) {
			try {
				// A stopped MediaPlayer cannot start again without prepare, so isStop is cleared
				// only after prepare succeeds.
				if (isStop) {
					mPlayer.prepare();
					isStop = false;
				}
				mPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
