/*
 * Holds game-wide mode and level settings as static fields, named constant values for them, and a
 * helper that returns a random number in a range.
 */
package dorverel.Tools;

import java.util.Random;

public class Tools {
	//全局---start
	//定义值域
	/*下面的0均是默认（否）*/
	public static final int GS_music 	= 1; 	//音乐样式
	public static final int GS_weather= 0;//天气样式
	public static final int GS_love 	= 2;  	//爱心样式
	//模式(字段)
	//【0 : 关卡GM_GuanKa 】&& 【1 : 自游模式GM_ZiYouMoShi】or【2：自定义】
	public static int G_model 	= 0;//模式
	public static int G_style  	= 0;//调动哪个数组
	public static int difficulty_value	= 0;//每关几个植物
	public static int customs	= 0;//关卡
	public static final int GM_GuanKa = 0;		//关卡模式
	public static final int GM_ZiYouMoShi = 1;	//自由模式
	public static final int GM_ZiDingYi = 2;		//自定义
	
	public static final byte _null = 0;
	public static final byte _gameRun = -1;
	public static final int DV_0 = 0;
	public static final int DV_1 = 1;
	public static final int DV_2 = 2;
	
	//全局---end
	
	//取xiao到da之间的随机数
	public static final int GetRandom(int xiao,int da){
		// The remainder lies strictly between -(da-xiao+1) and da-xiao+1, and adding its absolute
		// value to xiao gives a result from xiao to da: for -9 and 9 the range is 19, x falls in
		// -18..18 and the result in -9..9. Requires da >= xiao.
		int x =ran1.nextInt()%(da-xiao+1);
		return x>=0?x+xiao:-x+xiao;
	}
	public static final long _gameCanvas_Thread_sleep_Time = 50;//线程睡眠
	
	private static Random ran1 = new Random();
}
