/*
 * Draws and handles the level-select screen: 30 level cells in 5 rows of 6 plus a back button,
 * with cell indices up to Define.nowCustoms unlocked. init loads bitmaps, syncs the unlocked level
 * with saved preferences, picks a scene for the style and lays out one RectF hit box per cell,
 * matching the positions drawing paints. onTouchEvent returns a touched unlocked cell's index,
 * which gameCanvas uses to start that level, or 100 when the back button is released.
 */
package dorverel.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import dorverel.Tools.Define;
import dorverel.Tools.Shuzi;
import dorverel.Tools.Tools;
import dorverel.Tools.gameBitmap;
import dorverel.Tools.myButton;

public class guanka 
{
	public int d_x = 20;	//画方格起点坐标
	public int d_y = 20;	//画方格起点坐标
	
	public int hang = 50;
	public int pai = 60;
	
	/**
	 * Only the 5 by 6 shape is read in this class; it fixes the cell count and layout.
	 */
	public int[][] data = {{1,1,1,1,1,1}, {1,1,1,1,1,1}, {1,1,1,1,1,1}, {1,1,1,1,1,1}, {1,1,1,1,1,1}};
	public int recIndex = -1;
	
	public Bitmap[] bit;
	public Bitmap[] goBack;

	public myButton but;
	scene sce;
	public RectF[] _rect;
	xingshan xs;
	private int w, h;
	public guanka()
	{
		
	}
	public void clear()
	{
		
	}
	public void init(Context _con)
	{
		bit = new Bitmap[4];
		gameBitmap gb = new gameBitmap();
		bit=gb.creatImageArray(_con, R.drawable.gk_img, 0, bit.length);
		
		goBack = new Bitmap[2];
		goBack[0] = gameBitmap.loadBitmap(midlet._con, R.drawable.ic_028);

		goBack[1] = gameBitmap.loadBitmap(midlet._con, R.drawable.ic_029);

		but = new myButton(0, goBack, midlet.SW-70, midlet.SW-70+goBack[0].getWidth(), 260, 260+goBack[0].getHeight(), true);
		// Keeps the higher of the saved and current unlocked level in both places: a lower saved
		// value is overwritten, a higher one replaces Define.nowCustoms.
		int tempIndex = _llkData_Preferences.loadNum(midlet._con, _llkData_Preferences._guan_hao);
		if(tempIndex < Define.nowCustoms)	_llkData_Preferences.saveNum(midlet._con, _llkData_Preferences._guan_hao, Define.nowCustoms);
		else Define.nowCustoms = tempIndex;

		if (Tools.G_style == Tools.GS_weather)
		{
			sce = new scene_001_weather(0, Tools.G_style);
		}else if (Tools.G_style == Tools.GS_music)
		{
			sce = new scene_002_music(0, Tools.G_style);
		}else if (Tools.G_style == Tools.GS_love)
		{
			sce = new scene_003_love(0, Tools.G_style);
		}
		//设置X，Y
		   if(midlet._320_480 == midlet.SW)
	    	{
	    		this.x=43;
	    		this.y=43;
	    	}else if(midlet._320_533 == midlet.SW)
	    	{
	    		this.x=64;
	    		this.y=43;
	    	}else if(midlet._320_569 == midlet.SW)
	    	{
	    		this.x = 87;
	    		this.y= 43;
	    	}
	    w = 65;
	    h = 40;
		int x = this.x;
		int y = this.y;
		_rect = new RectF[data.length * data[0].length];
		for(int i = 0; i < data.length; i++)
		{
			x = this.x;
			for(int k = 0; k < data[i].length; k++)
			{
				int index = i*data[0].length+k;
					int s = w*k+x+5;
					int t = h*i+y+2;
					// Hit box inset from the drawn cell; e.g. x = y = 43, i = 1, k = 2 gives index
					// 8 and RectF(178, 85, 233, 120).
					_rect[index] = new RectF(s, t, w+s-10, h+t-5);
			}
		}
		xs = new xingshan(bit);
		recIndex = -1;
	}
	private int x,y;
	private myButton tempMyButton;
	public int onTouchEvent(MotionEvent event)
	{
		int _act = event.getAction();
		if(_act == MotionEvent.ACTION_DOWN){
			for(int i = 0; i < _rect.length; i++){
				// The first matching unlocked cell wins and is kept in recIndex for highlighting.
				if(i <= Define.nowCustoms && _rect[i].contains(event.getX(), event.getY()))
				{
					recIndex = i;
					return recIndex;
				}
			}
			if(but.isContains(event.getX(), event.getY()))
        	{
        		tempMyButton = but;
				but.IsPressed = true;
        	}
		}else if(_act == MotionEvent.ACTION_MOVE)
        {
        	if(tempMyButton != null && !(tempMyButton.isContains(event.getX(), event.getY(), 30)))
        	{
        		but.IsPressed = false;
        		tempMyButton = null;
        	}
        }else if(_act == MotionEvent.ACTION_UP)
        {
        	if(tempMyButton != null)
        	{
				// The press has to survive the drag check; only then is midlet._model_Choice_style
				// sent to midlet's handler and 100 returned.
				midlet._con.hl.sendEmptyMessage(midlet._model_Choice_style);

        		but.IsPressed = false;
				tempMyButton = null;
				
				return 100;
        	}
        }
        return -1;
	}
	
	public void drawing(Canvas g,Paint p)
	{
			int x = this.x;
			int y = this.y;
			sce.drawing(g);
			g.drawBitmap(bit[3], this.x-18, 32, null);
			g.drawBitmap(bit[3], this.x-18, 32, null);
			for(int i = 0; i < data.length; i++)
	    	{
				x = this.x;
	    		for(int k = 0; k < data[i].length; k++)
	    		{
	    			int index = i*data[0].length+k;
	    			// Unlocked cells show their number, index + 1; locked ones show bit[2]. The
	    			// frame is bit[1] for the last touched cell, bit[0] otherwise.
	    			if(index <= Define.nowCustoms){
	    				Shuzi.shuzi(g, sce._num_3, w*k+x+32, h*i+y+5, index+1);
	    			}else if(index > Define.nowCustoms){
	    				g.drawBitmap(bit[2], w*k+x+22, h*i+y+5, null);
	    			}
	    			if(index != recIndex)
	    				g.drawBitmap(bit[0], w*k+x, h*i+y, null);
	    			else
	    			{
	    				g.drawBitmap(bit[1], w*k+x, h*i+y, null);
	    			}
	    		}
	    	}
			but.paint(g);		
	}	
	public void upData()
	{
	}
	
	class xingshan
	{
		private Bitmap[] bm;
		public int count = 0;
		public xingshan(Bitmap[] bm)
		{
			this.bm = bm;
		}
		
		public void drawing(Canvas g, int x,int y)
		{
			// Each of three frames shows for three calls: count 0-2 draws bm[0], 3-5 bm[1], 6-8
			// bm[2]; e.g. count 7 gives index 2, and count wraps to 0 after 8.
			int index = count/3;
		
			if(index == 0)
			{
				g.drawBitmap(bm[0], x, y, null);
			}
			else if(index == 1)
			{
				g.drawBitmap(bm[1], x, y, null);
			}
			else if(index == 2)
			{
				g.drawBitmap(bm[2], x, y, null);
			}
			
			count++;
			if(count == 9)
				count = 0;
		}
	}
}
