/*
 * Runs the custom-level editor, a grid of 54 toggle buttons whose marked or unmarked state is
 * mirrored into llkData, plus an icon that opens a menu. gameCanvas creates it, forwards touches
 * to onTouchEvent and calls drawing each frame. While Control is Meun_Tips_0, taps flip cells;
 * releasing the icon posts message 1 to messageH, which inflates the menu and leaves Control at
 * TwoMeun. The menu's start button counts marked cells and, for a positive even count, sends 240
 * so gameCanvas starts a game from llkData; otherwise message 0 shows the tips dialog.
 */
package dorverel.main;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import dorverel.Tools.Define;
import dorverel.Tools.Tools;
import dorverel.Tools.gameBitmap;
import dorverel.Tools.music;
import dorverel.Tools.myButton;

public class ZiDing 
{
	public static int Meun_Tips_0 = 0;	//自定义：主要出是禁点
	public static int TwoMeun = 1;	//自定义：有菜单出现

	public int d_x = 20;	//画方格起点坐标
	public int d_y = 20;	//画方格起点坐标
	
	/**
	 * Meun_Tips_0 lets taps edit cells and paints the icon; TwoMeun, set while the menu is open,
	 * makes onTouchEvent ignore touches and drawing leave the icon out.
	 */
	public int Control = 0;
	/**
	 * Cells per column: index i maps to column i / lie and row i % lie, so the 54 buttons form 9
	 * columns of 6.
	 */
	public int lie = 6;

	public AlertDialog aBuilder_Tips_0;
	public Bitmap[] bm;
	public myButton[] but;
	public scene _scene;
	public myButton myIcon;
	ViewGroup vg;
	/**
	 * Posted to from touch handling: what 0 shows the rules dialog, what 1 inflates meun_game_0
	 * into gameGroup and wires its four buttons.
	 */
	Handler messageH = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
        	if(msg.what == 0){
        		aBuilder_Tips_0 = new AlertDialog.Builder(midlet._con)
				  .setTitle("自定义模式")
				  .setIcon(R.drawable.icon)
				  .setMessage(tips_00)
				  .setNegativeButton("确定", null)
				  .show();
        	}else if(msg.what == 1){
        		vg = (ViewGroup)View.inflate(midlet._con, R.layout.meun_game_0, null);
                midlet._con.gameGroup.addView(vg);
                
                //隐藏顿悟
             	 ImageButton ib1_gohint = (ImageButton)midlet._con.findViewById(R.id.me_g_02);
             	 ib1_gohint.setVisibility(View.INVISIBLE);
             	//显示开始游戏
             	 ImageButton ib1_gogame = (ImageButton)midlet._con.findViewById(R.id.me_g_04);
             	 ib1_gogame.setVisibility(View.VISIBLE);
             	 ib1_gogame.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// 按下开始游戏，进行必要的判断后进入游戏。目前的游戏存在一定的局限性，必须保证当前图里的图标为2的倍数
					int count = 0;
					// Only value 1 counts, and pairs are needed, so 7 marked cells show the tips
					// while 8 start the game.
					for(int i=0; i<llkData.length; i++)
						for(int k=0; k<llkData[i].length; k++)
							if(llkData[i][k] == 1) count++;
					if(count != 0 && (count % 2 == 0)){
						// On 240 gameCanvas calls setState(_GameRun, -1), which still sees the
						// custom state and builds llk from this object's llkData.
						midlet._con.gameGroup.removeView(vg); _gc.hl.sendEmptyMessage(240);
					}
					else messageH.sendEmptyMessage(0);
					}	 
            	 
            	 });
				
            	 //关闭菜单，回到自定义编辑
            	 ImageButton ib1_back = (ImageButton)midlet._con.findViewById(R.id.me_g_00);
            	 ib1_back.setOnClickListener(new View.OnClickListener()
            	 {
				@Override
				public void onClick(View v) {
					// Back to editing with llkData kept; resetting Control and showing the icon
					// re-enables taps and the icon.
					midlet._con.gameGroup.removeView(vg);	
					Control = Meun_Tips_0;
					myIcon.Visible = true;
				}
    	
            	 });
            	//直接返回上一级
            	 ImageButton ib1_guan = (ImageButton)midlet._con.findViewById(R.id.me_g_01);
            	 ib1_guan.setOnClickListener(new View.OnClickListener()
            	 {
			@Override
			public void onClick(View v) {
				midlet._con.gameGroup.removeView(vg);	
				midlet._con.hl.sendEmptyMessage(1000);
			}
            	 });
				//游戏音乐
				 ImageButton iv_music = (ImageButton)midlet._con.findViewById(R.id.me_g_03);
				 if (music.IsPlayer) {
					 iv_music.setBackgroundResource(R.drawable.ic_037);
				 }
				 else{
					 iv_music.setBackgroundResource(R.drawable.ic_038);
				 }
				 iv_music.setOnClickListener(new View.OnClickListener() 
				 {
					@Override
					public void onClick(View v) {
						if (music.IsPlayer) {
							v.setBackgroundResource(R.drawable.ic_038);
							music.IsPlayer = false;
							music.stopMusic();
						}else 
						{
							music.IsPlayer = true;
							music.playMusic();
							v.setBackgroundResource(R.drawable.ic_037);
						}

					}
				});
        	}

        }
    };
    
	public String tips_00 = "自定义模式\n"+
	 "设定块数必须大于0切为2的倍数";
    //整个游戏的各个模式都进行挂接
    gameCanvas _gc;
    /**
     * 1 marks a cell, 0 leaves it empty; taps write only rows 1-6 and columns 1-9, so row 0, row
     * 7, column 0 and column 10 stay 0.
     */
    public int[][] llkData = new int[8][11];
	public ZiDing(gameCanvas _gc)
	{
		// init must run first, as it loads bm and builds but and myIcon, which drawing and
		// onTouchEvent read.
		init();
		
		// Every listed style builds scene_001_weather; if none matches, _scene stays null.
		if (Tools.G_style == Tools.GS_weather)
		{
			_scene = new scene_001_weather(0, Tools.G_style);
		} else if (Tools.G_style == Tools.GS_love)
		{
			_scene = new scene_001_weather(0, Tools.G_style);
		}else if (Tools.G_style == Tools.GS_music)
		{
			_scene = new scene_001_weather(0, Tools.G_style);
		}
		this._gc = _gc;
		setState(Meun_Tips_0);
	}
	/**
	 * Called by gameCanvas once play has begun, after which it drops this object, so drawing is no
	 * longer reached.
	 */
	public void clear()
	{
		myIcon = null;
		aBuilder_Tips_0 = null;
		bm = null;
		but = null;
	}
	public void setState(int goal){
		
	}
	/**
	 * 初始化数据
	 */
	public void init()
	{
		d_x = Define.draw_qipanUI_x;
		d_y = Define.draw_qipanUI_y;
		bm = new Bitmap[2];
		gameBitmap gb = new gameBitmap();
		bm=gb.creatImageArray(midlet._con, R.drawable.zd, 0, bm.length);
		
		Bitmap[] bm1 = new Bitmap[2];
		bm1 = gb.creatImageArray(midlet._con, R.drawable.g_icon_00, 4, bm1.length);
		myIcon = new myButton(0, new Bitmap[]{bm1[0], bm1[1]},-3, 49,134,186, true);
		
		but = new myButton[54];
		int r = 0;
		int l = 0;
		for(int i = 0; i < but.length; i++){
			r = i % lie;
			l = i / lie;
			// Cell i covers x from d_x + (l+1)·W to d_x + (l+2)·W and y from d_y + (r+1)·H to d_y
			// + (r+2)·H; e.g. i = 13 gives l = 2, r = 1, so x runs d_x + 3W to d_x + 4W.
			but[i] = new myButton(i, bm[0], d_x + Define.pinkuaiW * l + Define.pinkuaiW, d_x +(l + 1) *Define.pinkuaiW + Define.pinkuaiW, d_y + Define.pinkuaiH * r + Define.pinkuaiH, d_y +(r + 1)* Define.pinkuaiH + Define.pinkuaiH, true);
		}
	}
	public synchronized void drawing(Canvas g)
	{
		if (Control == Meun_Tips_0)
		{
			_scene.drawing(g);
			for (int i = 0; i < but.length; i++)
			{
				but[i].paint(g);
			}
			myIcon.paint(g);
		}else if (Control == TwoMeun)
		{
			_scene.drawing(g);
			for (int i = 0; i < but.length; i++)
			{
				but[i].paint(g);
			}
		}
	}
	public void UpData()
	{
		
		
	}
	
	private myButton _tempMyButton;
	
	public int onTouchEvent(MotionEvent event)
	{
		float x_ = event.getX();
		float y_ = event.getY();
		int _act = event.getAction();
		if (Control == Meun_Tips_0)
		{
			if(_act == MotionEvent.ACTION_DOWN){
				for(int i = 0; i < but.length; i++)
					{
						if(but[i].isContains(x_, y_)) 
					{
						//row代表的是行，就是x轴；而lie代表的是列，就是y轴
						int r = i % lie;
						int l = i / lie;
						//处理模块全部从第二行开始
						int index = llkData[r+1][l+1];
						if(index == 0) {
							llkData[r+1][l+1] = 1;
							but[i].backGround[0] = bm[1];
						} else if(index == 1){
							llkData[r+1][l+1] = 0;
							but[i].backGround[0] = bm[0];
						}
						return -1;
					}
				}
				if(myIcon.isContains(x_, y_))
	        	{
	        		_tempMyButton = myIcon;
	        		myIcon.IsPressed = true;
	        	}
			}else if(_act == MotionEvent.ACTION_MOVE)
	        {
	        	// Dragging away fails the 30-argument test, clears the press and tracking, so the
	        	// release does nothing.
	        	if(_tempMyButton != null && !(_tempMyButton.isContains(x_, y_, 30)))
	        	{
	        		_tempMyButton.IsPressed = false;
	        		_tempMyButton = null;
	        	}
	        }else if(_act == MotionEvent.ACTION_UP)
	        {
	        	if(_tempMyButton != null)
	        	{
	        		// Hiding the icon and setting TwoMeun freezes editing until the menu's back
	        		// button restores Meun_Tips_0.
	        		if (_tempMyButton.tips == 0)
	        		{
	        			//设定块
	        			messageH.sendEmptyMessage(1);
	        			
	        			_tempMyButton.Visible = false;
	        			_tempMyButton.IsPressed = false;

						_tempMyButton = null;

	        			 Control = TwoMeun;
					}
	        	}
	        }

		}
		return -1;
	}
		
}
