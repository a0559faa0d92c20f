/*
 * Moves a point from Start to End over MoveTime milliseconds on a background thread, writing the
 * position to nowx and nowy about every 20 ms. Kind 0 moves both axes at constant speed. Kind 1
 * moves y at constant speed and x with the square of elapsed time, so the path bends. Callers poll
 * nowx, nowy and IsOver from their own thread. The loop field repeats the move.
 */
package dorverel.Tools;

public class myAnimation implements Runnable {
	public static int 匀速直线运动 = 0, 抛物线运动 = 1;
	public int[] Start, End;
	public float nowx, nowy = 0;
	public boolean IsOver = false;
	public long RunStartTime = 0, MoveTime = 0;

	int kind = 0;
	public int loop = 1;
	private int count = 0;

	public myAnimation(int _kind) {
		loop = 1;
		kind = _kind;
	}

	public void setStartPoint(int[] start) {
		Start = start;
	}

	public void setEndPoint(int[] end) {
		End = end;
	}

	public void setMoveTime(long time) {
		MoveTime = time;
	}

	/**
	 * 设置动画
	 */
	public myAnimation set(int loop, int[] _Start, int[] _End, long time) {
		this.loop = loop;
		Start = _Start;
		End = _End;
		MoveTime = time;
		return this;
	}

	public void start() {
		// Once a run has finished, IsOver stays true, so a later start does nothing until IsOver
		// is reset.
		if (!IsOver) {
			nowx = Start[0];
			nowy = Start[1];
			RunStartTime = System.currentTimeMillis();
			IsOver = false;
			new Thread(this).start();
		}
	}

	@Override
	public void run() {
		while (!IsOver) {
			IsOver = updata();
			if (IsOver) {
				count++;
				if (count < loop) {
					// The next pass runs on a thread of its own, so this one ends.
					IsOver = false;
					start();
					return;
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean updata() {
		boolean IsOver = true;
		long nowtime = System.currentTimeMillis();
		// Past the end time, the point snaps to End and the run reports finished.
		if (nowtime >= RunStartTime + MoveTime) {
			nowx = End[0];
			nowy = End[1];
		} else {
			if (kind == 匀速直线运动) {
				float tempx = End[0] - Start[0];
				float tempy = End[1] - Start[1];
				long cha = System.currentTimeMillis() - RunStartTime;
				nowx = cha * tempx / MoveTime
						+ Start[0];
				nowy = cha * tempy / MoveTime
						+ Start[1];
			} else if (kind == 抛物线运动) {
				float tempx = End[0] - Start[0];
				float tempy = End[1] - Start[1];
				long cha = System.currentTimeMillis() - RunStartTime;
				// For example, with x from 0 to 100 over 1000 ms, at 500 ms this gives
				// 500*500*100/1000000 = 25, where constant speed would give 50.
				nowx = cha * cha * tempx / (MoveTime * MoveTime) + Start[0];
				nowy = cha * tempy / MoveTime + Start[1];
			}
			IsOver = false;
		}
		return IsOver;
	}
}
