/*
 * Loads screen-layout coordinates and sizes from the tools property resource into public static
 * fields. initData chooses one set of board and selection coordinates by exact screen height, then
 * reads the piece sizes and the time-bar width that every height shares, and finally empties the
 * table it read from.
 */
package dorverel.Tools;

import dorverel.main.R;
import dorverel.main.midlet;

public class Define {
	//属性
	//全局变量标识起
	public static int nowCustoms = 4;
	public static int draw_qipanUI_x; 
	public static int draw_qipanUI_y;
	public static int draw_xuanze_x = 35;
	public static int draw_xuanze_y = 0;
	public static int pinkuaiW;
	public static int pinkuaiH;
	public static int _timecaoW;
	//全局变量标识终
	public Define()
	{
		
	}
	public void initData(int w,int h)//初始化数据
	{
		//按手机高读取坐标
		Properties ppr = new Properties(midlet._con, R.drawable.tools);
		// Only heights 480, 533 and 569 match; any other height leaves the coordinate fields at
		// their earlier values, such as 35 and 0 for the selection position.
		if(h == 480)
		{
			draw_qipanUI_x = ppr.readInt("draw_qipanUI_x0_320");
			draw_qipanUI_y = ppr.readInt("draw_qipanUI_y0_480");
			draw_xuanze_x = ppr.readInt("draw_xuanze_x0_320");
			draw_xuanze_y = ppr.readInt("draw_xuanze_y0_480");
		}else if(h == 533)
		{
			draw_qipanUI_x = ppr.readInt("draw_qipanUI_x1_320");
			draw_qipanUI_y = ppr.readInt("draw_qipanUI_y1_533");
			draw_xuanze_x = ppr.readInt("draw_xuanze_x1_320");
			draw_xuanze_y = ppr.readInt("draw_xuanze_y1_533");
		}else if(h == 569)
		{
			draw_qipanUI_x = ppr.readInt("draw_qipanUI_x2_320");
			draw_qipanUI_y = ppr.readInt("draw_qipanUI_y2_569");
			draw_xuanze_x = ppr.readInt("draw_xuanze_x2_320");
			draw_xuanze_y = ppr.readInt("draw_xuanze_y2_569");
		}
		pinkuaiW = ppr.readInt("pinkuai_w");
		pinkuaiH = ppr.readInt("pinkuai_h");
		_timecaoW = ppr.readInt("timecaoW");
		ppr.clear();
	}
}
