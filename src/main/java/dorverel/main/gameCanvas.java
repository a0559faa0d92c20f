/*
 * Hosts the game surface and its render loop, switching among level select (guanka), the custom
 * editor (ZiDing) and play (llk) by _State. A worker thread started in surfaceCreated draws then
 * updates the current screen about every 50 ms while holding mSurfaceHolder's lock; touches and
 * the hl handler take the same lock, so screen switches land between frames. setState builds the
 * first screen from the constructor's type and, with type -1, moves from level select or the
 * editor into play, handing llk the chosen level or the editor's llkData.
 */
package dorverel.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dorverel.Tools.Define;
import dorverel.Tools.Tools;
import dorverel.Tools.music;

public class gameCanvas extends SurfaceView implements SurfaceHolder.Callback ,Runnable
{
	
	 //关卡选择
	 public static final int _GuanKa = -20;
	 //自定义模式
	 public static final int _ZiDing = -21;
	 //游戏模式
	 public static final int _GameRun = -22;
	 
	 guanka _gk;
	 llk _llk;
	 ZiDing _zd;
	 public Thread thread;
	 public boolean IsRun = false;
	 SurfaceHolder mSurfaceHolder =null;
     /**
      * Static, so the current screen is shared across instances.
      */
     public static int _State;

     public gameCanvas(Context context,int type) 
     {     
    	 super(context);
    	 Define define = new Define();
    	 // Set before any screen is built, because ZiDing.init reads Define's layout sizes.
    	 define.initData(midlet.SH, midlet.SW);
     	 if(type == 1000)
     	 setState(_GuanKa,1000); 
     	 else if(type == 1001)
    		 setState(_ZiDing,1001); 
    	 else if(type == 1002)
    	 {
    		 setState(_GameRun,1002); 
    	 }
     	 
    	 mSurfaceHolder = getHolder();
    	 mSurfaceHolder.addCallback(this);
      	 
     	 midlet._con.hl.sendEmptyMessage(-6);
    }
     
     public void clear()
     {
      	 if (_gk != null)
      	 {
			_gk.clear();	
		 }
      	 if (_zd != null)
		 {
			_zd.clear();
		 }
      	 if (_llk != null)
		 {
			_llk.clear();
		 }
     }
     
     public void drawing(Canvas g,Paint p)
     {
      	 fillScene(g, p);
      	 if (_State == _GuanKa)
      	 {
      		 if (_gk != null) {
      			 _gk.drawing(g,p);
			}
      	 }else if (_State == _ZiDing)
		 {
			 if (_zd != null)
			 {
				_zd.drawing(g);
			 }
		 }else if (_State == _GameRun)
		 {
			 if (_llk != null)
			 {
				_llk.drawing(g, p);
			 }
		 }
     }
     
     public void start()
     {	     
     	if(thread == null)
     		thread = new Thread(this);
     	IsRun = true;
     	// stop nulls thread, so a recreated surface gets a new Thread; one Thread cannot be
     	// started twice.
     	thread.start();
     	
     }
 
     public void stop()
     {
     	IsRun = false;
     	// Waits for the frame under way to end, so that clear() never runs beneath it.
     	Thread t = thread;
     	thread = null;
     	// Joining from the render thread itself would wait forever, hence the currentThread test.
     	if (t != null && t != Thread.currentThread())
     	{
     		try {
     			t.join();
     		} catch (InterruptedException e) {
     			e.printStackTrace();
     		}
     	}
     }
     
     @Override  
     public boolean onTouchEvent(MotionEvent event)  
     {
    	 // Taps change what a frame walks, so they are handled between frames, under its lock.
    	 synchronized (mSurfaceHolder) {
    	 if (_State == _GuanKa)
    	 {
    		 int type = _gk.onTouchEvent(event);
    		 // guanka returns 0-29 for an unlocked level cell, 100 for its back button and -1
    		 // otherwise; only level indices start a game.
    		 if (type >= 0 && type <= 29)
    		 {
				Tools.customs = type;
				setState(_GameRun,-1);
			}
		}else if (_State == _ZiDing)
		{
			_zd.onTouchEvent(event);

		}else if (_State == _GameRun)
		{
			// Only play reports its own result; the other screens return true so Android keeps
			// delivering the gesture's MOVE and UP events.
			return _llk.onTouchEvent(event);
		}
    	return true;  
    	 }
     } 
     
     public void upData()
     {
    	 if (_State == _ZiDing)
		 {
			 if (_zd != null)
			 {
				_zd.UpData();
			 }
		 }else if (_State == _GameRun)
		 {
			 if (_llk != null)
			 {
				 _llk.upData();
			 }
			 //切换模块后清除 自定义模式
			 if (_zd != null)
			 {
				_zd.clear();_zd = null;
			 }
			 
		 }
     }
     
     public void setState(int goal, int type)
     {
    	 if (type == 1000){
    		 //1000代表关卡模式
    		 _gk = new guanka();	_gk.init(midlet._con);
        	 _State = _GuanKa;
    	 }else if (type == 1001){
    		 //1001代表自定义模式
    		 _zd = new ZiDing(gameCanvas.this);
        	 _State = _ZiDing;
    	 }else if (type == 1002){
    		 //1002代表游戏模式
    		 _llk = new llk(0, null, gameCanvas.this);
        	 _State = goal;
        	 jinruyouxi();
    	 }
    	 //状态转换（关卡选择到游戏模式）
    	 if (type == -1){
    		// Type -1 is a transition: the result depends on the screen now shown, and only
    		// _GameRun as goal acts.
    		if (_State == _GuanKa)
        	{
        		if (goal == _GameRun)
        		{
    				_llk = new llk(Tools.customs, null, gameCanvas.this);	// 回调
            		jinruyouxi();
            		_State = goal;

            		// guanka is released at once, while the editor is dropped by upData a frame
            		// later.
            		_gk.clear();
            		_gk = null;
        		}
        	}else if (_State == _ZiDing) //自定义模式转换到游戏模式
    		{
    			if (goal == _GameRun)
    			{
    				_llk = new llk(0, _zd.llkData, gameCanvas.this);	// 回调
    				jinruyouxi();
    				_State = goal;
    			}
    		}
    	 }
     }
     
     //设定游戏音效
     public void jinruyouxi(){
    		//播放游戏音乐
    		if (Tools.G_style == Tools.GS_weather)
    		{
    			music.mPlayer = music.InitGameSound(midlet._con, R.raw.b_tianqi, true);
    		}else if (Tools.G_style == Tools.GS_music)
    		{
    			music.mPlayer = music.InitGameSound(midlet._con, R.raw.bj_yinyue, true);
    		}else if (Tools.G_style == Tools.GS_love)
    		{
    			music.mPlayer = music.InitGameSound(midlet._con, R.raw.bj_love, true);
    		}		
    		// Plays after a style picks its track; an unmatched style plays whatever mPlayer
    		// already held.
    		music.playMusic();
     }
     
     public void fillScene(Canvas g,Paint p)
     {
    	 p.setColor(0xff000000);
    	 // Clears a fixed 480 by 320 area to black before each screen draws.
    	 g.drawRect(0, 0, 480, 320, p);
     }
     
     @Override
     public void run() {
    	 while(IsRun)
         {
        	 long startTime = System.currentTimeMillis();
        	 synchronized (mSurfaceHolder)
        	  {   
       	    	 Canvas canvas = mSurfaceHolder.lockCanvas();
       	   		 
       	   		  if (canvas != null)
       	   		  {///lockCanvas用来锁定画布，修改画布前都需要使用lockCanvas()对画布进行锁定，否则不能修改。           			  	
       	   			  		drawing(canvas,p);
       	   			  		// Updating after drawing means a state change made here shows on the
       	   			  		// next frame.
       	   			  		upData();
       	   			  	mSurfaceHolder.unlockCanvasAndPost(canvas);
         		  }
        	  }
        	 long endTime = System.currentTimeMillis();
        	 long cha =  endTime - startTime;
        	 // Pads each frame to 50 ms: a 12 ms frame sleeps 38 ms, a longer one runs the next at
        	 // once.
        	 if(cha <=50)
        	 {
        		 try {
        			Thread.sleep(50-cha);
        		} catch (InterruptedException e) {
        			e.printStackTrace();
        		}
        	 }
         }
        	
        	
     }
	
    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
 
    @Override
	public void surfaceCreated(SurfaceHolder holder) 
    {
      	start();
      	if(_State == _GameRun)
      	{
      		// The play screen has its own start and stop, tied here to the surface's life.
      		_llk.start();
      	}
	}
    
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
		if(_State == _GameRun)
      	{
      		_llk.stop();
      	}
		
	}
	public Handler hl = new Handler()
	{   
        @Override    
        public void handleMessage(Message msg) 
        {   
            // Messages: 0 opens level select, 1 opens the custom editor, and 240 comes from the
            // editor's start button. They switch what a frame walks, so they run between frames.
            synchronized (mSurfaceHolder) {
            if(msg.what == 0)
            {  
               	//关卡选择
               	_gk = new guanka();	_gk.init(midlet._con);
               	 _State = _GuanKa;
               	 _llk = null;
            }else if (msg.what == 1) {
            	_zd = new ZiDing(gameCanvas.this);
            	 _State = _ZiDing;
            	 _llk = null;
			}else if (msg.what == 240) {
				 setState(_GameRun, -1);
				 }
            }
           }   
     };
	
	Paint p = new Paint();
}
