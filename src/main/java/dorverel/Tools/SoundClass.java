/*
 * Wraps a SoundPool that mixes at most two streams on the music stream, loads two raw sounds when
 * built, and plays them by sound ID. recID remembers the stream of the last play so resume and
 * StopSound act on it. release frees the pool and must be the last call.
 */
package dorverel.Tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import dorverel.main.R;

public  class SoundClass  {

	public int recID = 0;
    private SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	public static final int m_01 = 1;
	public static final int m_02 = 2;
	public static final int m_03 = 3;
	public static final int m_04 = 4;
	public static final int m_05 = 5;
	public static final int m_06 = 6;
	public static final int m_07 = 7;
	public static final int m_08 = 8;
	public static final int m_09 = 9;
	public static final int m_10 = 10;
	public static final int m_11 = 11;
	public static final int m_12 = 12;
	public static final int m_13 = 13;
	public static final int m_14 = 14;
	public static final int m_15 = 15;
	public static final int m_16 = 16;
	public static final int m_17 = 17;
	public static final int m_18 = 18;
	public static final int m_19 = 19;
	public static final int m_20 = 20;
	public static final int m_21 = 21;
	public static final int m_22 = 22;
	int id;
    public SoundClass(Context context) {
        super();
        soundPool.load(context, R.raw.m_01 , 1);//加载并且编号
    	soundPool.load(context, R.raw.m_02 , 1);
        // -1 marks that nothing has been played yet.
        recID = -1;
    }
    public void PlaySound(int ID,int loop)
    {
    	// Plays only while music.IsPlayer is true, at 0.2 volume on both channels; loop is the
    	// SoundPool repeat count, so 0 plays once and -1 repeats until paused.
    	if (music.IsPlayer ==true) {	
        id = recID = soundPool.play(ID, 0.2f, 0.2f, 1, loop, 1);
    	}
    }
    public void resume()
    {
    	soundPool.resume(recID);
    }
    public void StopSound()
    {
    	soundPool.pause(recID);
    }
    public void release()
    {
    	if (soundPool != null) {
			soundPool.release();
			soundPool = null;
    	}
    }

}
