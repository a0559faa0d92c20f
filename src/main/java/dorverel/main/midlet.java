/*
 * Runs the game's full-screen menu flow as one activity, swapping screen layouts inside gameGroup
 * while an ad banner sits in otherGroup. Every screen change goes through the Handler hl: a
 * message code selects the target screen, gameGroup fades out, its children are replaced by a
 * layout chosen by the snapped width SW, the screen's buttons are wired, and gameGroup fades back
 * in. Startup sets up music, then shows the logo, then the cover. From the cover the player goes
 * through mode, scene style and, for some modes, difficulty before a gameCanvas is created.
 * Choices travel through the static fields Tools.G_model, Tools.G_style and
 * Tools.difficulty_value, and the live game view is kept in _gc, which the cover, scene and
 * difficulty screens stop and clear when shown.
 */
package dorverel.main;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dorverel.Tools.MyAnimationListener;
import dorverel.Tools.Tools;
import dorverel.Tools.music;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoManager;

public  class midlet extends Activity
{   
    /**
     * Static handle on the running activity, set in onCreate; _fengmian looks its music button up
     * through it and passes it to music.InitGameSound.
     */
    public  static midlet _con ;
    public  static final int CTS_Choice_style = -163;
    public  static final int CTS_Choice_model = -164;
    public  static final int CTS_Null = -160;
    public  static final int CTS_LOGO = -161;
    public  static final int CTS_MENU = -162;
    public  static final int CTS_ChuangGuan= -165;
    public  static final int CTS_ZiYouMoShi= -166;
    public  static final int CTS_ZiDingYiMoshi= -167;     
    public  static final int CTS_TwoMeun= -168;
    
     public  static final int m_paihang = 0;//排行榜
    public  static final int m_help = 1;//帮助
    public  static final int m_about = 2;//关于
    public  static final int m_play = 3;//开始游戏
    
    public  static final int m_guanka = 4;//关卡模式
    public  static final int m_ziyou = 5;//自由模式 
    public  static final int m_ziding = 6;//自定义模式 
    public  static final int m_shangji = 7;//上级目录 
    
    public  static final int m_meun = 8;
    public  static final int m_newgame = 9;
       
    /**
     * Screen width snapped in onCreate to one of _320_480, _320_533 or _320_569. Every layout
     * switch in hl compares it against exactly these three, so after onCreate one branch always
     * matches and the inflated group is never null.
     */
    public  static  int SW ;
    public  static  int SH ;
   
    /**
     * gameGroup holds whichever screen is current, and every fade-out/fade-in animation runs on
     * it; otherGroup only receives the ad banner.
     */
    public  ViewGroup gameGroup ;
    public  ViewGroup otherGroup ;
    /**
     * Message codes 160 to 165 are what hl switches on to open the mode, scene-style, free-mode
     * difficulty, level, custom and difficulty-game screens.
     */
    public  static final int _play_Choice_model = 160 ;
    // 关卡选择
    public  static final int _guanka_choice = 163 ; 
    // 自由
    public  static final int _ZiYou_choice_difficulty = 162 ; 
    // 自定义
    public  static final int _ziding = 164 ; 
    // 样式选择
    public  static final int _model_Choice_style = 161 ; 
    // 难度
    public  static final int _difficulty_game = 165 ; 
     
    /**
     * Background music instance, created only when hl handles -1; onKeyDown tests it for null
     * because it stays null until then.
     */
    music _music;
   
    /**
     * The three width buckets SW can take; each selects a matching family of layouts in hl, the
     * bare name for 480 and the suffix _533 or _569 for the others.
     */
    public  static final int _320_480 = 480 ;
    public  static final int _320_533 = 533 ;
    public  static final int _320_569 = 569 ;
    /**
     * Current game view, or null on menu screens; before dropping it the code always calls stop()
     * and then clear().
     */
    gameCanvas _gc ;

    public  ImageButton tempButton;
    public  ImageView temp_view;

    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState); 
		// Window features must be requested before setContentView below, so the full-screen setup
		// has to stay ahead of it.
		setFullScreen(); 
		_con = this;
		 
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// SW picks every layout below among widths 480, 533 and 569; any other width takes the
		// nearest of them. SH is stored but not read in this class.
		SW = dm.widthPixels; 
		SH = dm.heightPixels;
		// Integer midpoints are (480+533)/2 = 506 and (533+569)/2 = 551, so a width of 500 gives
		// 480, 506 gives 533, 540 gives 533, and 720 gives 569.
		SW = SW < (_320_480 + _320_533) / 2 ? _320_480 : SW < (_320_533 + _320_569) / 2 ? _320_533 : _320_569;
		// The -1 message is only queued here, so music setup runs after onCreate returns, ahead of
		// the -1001 message queued later in this method.
		this.hl.sendEmptyMessage(-1);
        // main_480 is used for every width. It provides game_layout and other_layout, which the
        // lookups below need, so it must be set before them.
        setContentView(R.layout.main_480);
		
        gameGroup=(ViewGroup)findViewById(R.id.game_layout);
        otherGroup=(ViewGroup)findViewById(R.id.other_layout);
        // The banner goes into otherGroup, so the removeAllViews calls that swap screens in
        // gameGroup never remove it.
        adView = new AdMogoLayout(this,mogoID,false);
        otherGroup.addView(adView);
        // By the time this message is handled, gameGroup above is set, so the logo layout can be
        // added to it.
        this.hl.sendEmptyMessage(-1001);
   
	} 
    
    private void setFullScreen()
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,    
        		 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置常亮
    }

    /**
     * Fades vg out and, when that animation ends, replaces its children with vg1, wires the cover
     * through _fengmian and fades vg back in. _fengmian finds its buttons by id, so it has to run
     * after vg1 is added. hl calls this for codes 100 and 1000.
     */
    public void donghua_fengmian(final ViewGroup vg,final ViewGroup vg1){
		 vg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.danchu));
		 vg.getAnimation().setAnimationListener(new MyAnimationListener(){
				public void onAnimationEnd(Animation animation) 
			 	{
					vg.removeAllViews();
					vg.addView(vg1);		//fengmian
					_fengmian();
					vg.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
			 	}
				 
			 });		
	}


    /**
     * The difficulty button currently held down in _choice_difficult, shared by all three touch
     * listeners. Null means no press is armed, so a release then does nothing.
     */
    ImageButton temp_imageButton;

	private final String mogoID = "YOUR_ADMOGO_ID";
	public AdMogoLayout adView;

    /**
     * Plays the logosleep animation on the logo image and, when it ends, asks hl for the cover
     * with code 100. It is called at the end of the -1001 fade-in, so the two logo animations run
     * one after the other.
     */
    public  void _logo()
    {
			ImageView iv = ((ImageView)this.findViewById(R.id._logo));
			iv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logosleep));	
			iv.getAnimation().setAnimationListener(new MyAnimationListener(){
				public void onAnimationEnd(Animation animation) 
			 	{
					hl.sendEmptyMessage(100);
			 	}
				 
			 });
   }

    
  /**
   * Sets up the cover once donghua_fengmian has put it in place. It aligns the ad left via -5,
   * replaces music.mPlayer with a fresh player and calls playMusic, starts three frame animations,
   * wires the help, about, start and music buttons, and drops any running gameCanvas.
   */
  public void _fengmian()
  { 
	  this.hl.sendEmptyMessage(-5);
	
	  music.mPlayer = music.InitGameSound(_con,R.raw.b_bj, 
	  			true);
	  music.playMusic();
  
	  ((AnimationDrawable)(((ImageView)findViewById(R.id.fm_01)).getDrawable())).start();
	  ((AnimationDrawable)(((ImageView)findViewById(R.id.fm_02)).getDrawable())).start();
	  ((AnimationDrawable)(((ImageView)findViewById(R.id.fm_03)).getDrawable())).start(); 
	  this.findViewById(R.id._fm_bangzhu).setOnClickListener(new OnClickListener() {
		public void onClick(View v) 
		{
			
			hl.sendEmptyMessage(-2); 
		}
	  });
	  this.findViewById(R.id._fm_guanyu).setOnClickListener(new OnClickListener(){
		  public void onClick(View v) 
		  {
			 
			  hl.sendEmptyMessage(-4); 
		  }
	  });
	  // The start button gets its click listener only when its entry animation ends, so taps
	  // during the animation open nothing.
	  final ImageButton kaishi=(ImageButton)this.findViewById(R.id._fm_kaishi);
	
	  kaishi.startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.translate_suoxiao_0));	
		kaishi.getAnimation().setAnimationListener(new MyAnimationListener(){
			public void onAnimationEnd(Animation animation) 
		 	{
				kaishi.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						hl.sendEmptyMessage(_play_Choice_model);		//model
					}
				});
		 	}
			
		});
			
		// The icon mirrors the static flag music.IsPlayer: fm_22 while it is true and fm_21 while
		// it is false. The click handler flips the flag, the icon and playback together.
		final ImageButton iv_music=(ImageButton)_con.findViewById(R.id._fm_yinyue);
		if(music.IsPlayer)
		{
			iv_music.setImageResource(R.drawable.fm_22);
		}
		else
		{
			iv_music.setImageResource(R.drawable.fm_21);
		}
		iv_music.setOnClickListener(new OnClickListener() 
		{
			 
			public void onClick(View v) {
				if(music.IsPlayer)
				{
					iv_music.setImageResource(R.drawable.fm_21);
					music.IsPlayer=false;
					music.stopMusic();
				}
				else
				{
					iv_music.setImageResource(R.drawable.fm_22);
					music.IsPlayer=true;
					music.playMusic();
				}
			}
		});
		// Returning to the cover from a game ends that game view: stop, clear, then null, so later
		// screens see no game.
		if(_gc!=null)
		{
			_gc.stop();
			_gc.clear();
			_gc =null;
		}
  }

  
  /**
   * Wires the back button of the about screen, which reuses the help layout, to return to the
   * cover via code 100. About and help look up the same id, so each must be called after its own
   * layout is added to gameGroup.
   */
  public void about()
  {
		  this.findViewById(R.id._gaoback_shuoming_0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
			  
			 hl.sendEmptyMessage(100);
			}
		  });
  
  }

  /**
   * Same back-button wiring as about, run by the -2 handler once the help layout is in gameGroup.
   */
  public void help()
  {
		  this.findViewById(R.id._gaoback_shuoming_0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				hl.sendEmptyMessage(100);
			}
		  });
  
  }
  
  /**
   * 选择难度
   */
  private void _choice_difficult()
  {
	  // Showing the difficulty screen ends any game view still held in _gc.
	  if(_gc!=null)
	  {
		  _gc.stop();
		  _gc.clear();
		  _gc = null;
	  }
	  final ImageButton cd_1=(ImageButton)this.findViewById(R.id.nd_1);
	  final ImageButton cd_2=(ImageButton)this.findViewById(R.id.nd_2);
	  final ImageButton cd_3=(ImageButton)this.findViewById(R.id.nd_3);
		  	((AnimationDrawable)cd_1.getDrawable()).start();
		  	((AnimationDrawable)cd_2.getDrawable()).start();
		  	((AnimationDrawable)cd_3.getDrawable()).start();
		  	// Back from difficulty goes to the scene-style screen (161), not to the cover.
		  	this.findViewById(R.id._gaoback_nandu_0).setOnClickListener(new OnClickListener() {
				public void onClick(View v) 
				{
					hl.sendEmptyMessage(_model_Choice_style);
				}
		  	});
		  	// Press-and-drag handling for the first button works in three steps. DOWN freezes its
		  	// animation, shows the pressed frame ic_040 and arms temp_imageButton. MOVE beyond the
		  	// button's bounds, widened by meunOffset, disarms it and restores the looping
		  	// animation. UP while armed starts a game. Returning false leaves each event to the
		  	// button's own handling as well.
		  	cd_1.setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
	 	        	{
	 	        		((AnimationDrawable)cd_1.getDrawable()).stop();
	 	        		cd_1.setImageResource(R.drawable.ic_040);
	 	        		temp_imageButton = cd_1 ;
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_MOVE)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			// The bounds use the button's own coordinates, as getX and getY do.
	 	        			// For example, a 100x60 button with meunOffset 30 gives
	 	        			// RectF(-30,-30,130,90), so a finger at (120,50) stays armed and one
	 	        			// at (140,50) cancels the press.
	 	        			RectF tempR = new RectF(-meunOffset,-meunOffset,
	 		        				temp_imageButton.getWidth()+meunOffset,temp_imageButton.getHeight()+meunOffset);
	 	        			if(!tempR.contains(event.getX(), event.getY()))
	 	        			{
	 	        				cd_1.setImageResource(R.anim.nd_di);
			 	        		((AnimationDrawable)cd_1.getDrawable()).start();
			 	        		temp_imageButton = null ;	 	        				
	 	        			}
	 	        		}
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_UP)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			cd_1.setImageResource(R.anim.nd_di);
		 	        		((AnimationDrawable)cd_1.getDrawable()).start();
	 	        			// The message is only queued, so difficulty_value set on the next line
	 	        			// is already in place when hl handles 165 and, after the fade-out,
	 	        			// creates the gameCanvas.
	 	        			hl.sendEmptyMessage(_difficulty_game);
	 	        			Tools.difficulty_value=Tools.DV_0;
	 	        			temp_imageButton = null ;	 	        			
	 	        		}
	 	        	}
					return false;
				}
			});
		  	// Same press handling for the second button: pressed frame ic_043, idle animation
		  	// nd_zhong, difficulty DV_1.
		  	cd_2.setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
	 	        	{
	 	        		((AnimationDrawable)cd_2.getDrawable()).stop();
	 	        		cd_2.setImageResource(R.drawable.ic_043);
	 	        		temp_imageButton = cd_2 ;
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_MOVE)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			RectF tempR = new RectF(-meunOffset,-meunOffset,
	 		        				temp_imageButton.getWidth()+meunOffset,temp_imageButton.getHeight()+meunOffset);
	 	        			if(!tempR.contains(event.getX(), event.getY()))
	 	        			{
	 	        				cd_2.setImageResource(R.anim.nd_zhong);
			 	        		((AnimationDrawable)cd_2.getDrawable()).start();
			 	        		temp_imageButton = null ;	 	        				
	 	        			}
	 	        		}
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_UP)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			cd_2.setImageResource(R.anim.nd_zhong);
		 	        		((AnimationDrawable)cd_2.getDrawable()).start();
		 	        		hl.sendEmptyMessage(_difficulty_game);
		 	        		Tools.difficulty_value=Tools.DV_1;
		 	        		temp_imageButton = null ;	 	        			
	 	        		}
	 	        	}
				
					return false;
				}
			});
		  	// Same press handling for the third button: pressed frame ic_046, idle animation
		  	// nd_gao, difficulty DV_2.
		  	cd_3.setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
	 	        	{
	 	        		((AnimationDrawable)cd_3.getDrawable()).stop();
	 	        		cd_3.setImageResource(R.drawable.ic_046);
	 	        		temp_imageButton = cd_3 ;
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_MOVE)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			RectF tempR = new RectF(-meunOffset,-meunOffset,
	 		        				temp_imageButton.getWidth()+meunOffset,temp_imageButton.getHeight()+meunOffset);
	 	        			if(!tempR.contains(event.getX(), event.getY()))
	 	        			{
	 	        				cd_3.setImageResource(R.anim.nd_gao);
			 	        		((AnimationDrawable)cd_3.getDrawable()).start();
			 	        		temp_imageButton = null ;	 	        				
	 	        			}
	 	        		}
	 	        	}
	 	        	else if(event.getAction() == MotionEvent.ACTION_UP)
	 	        	{
	 	        		if(temp_imageButton !=null)
	 	        		{
	 	        			cd_3.setImageResource(R.anim.nd_gao);
		 	        		((AnimationDrawable)cd_3.getDrawable()).start();
		 	        		hl.sendEmptyMessage(_difficulty_game);
		 	        		Tools.difficulty_value=Tools.DV_2;
		 	        		temp_imageButton = null ;	 	        			
	 	        		}
	 	        	}
					
					return false;
				}
			});
  }
  
   /**
    * Shows the scene-style screen: it ends any game view, animates the three scene buttons in, and
    * routes each choice by Tools.G_model. Each of the three handlers records its own G_style. A
    * G_model outside the three tested values sends no message but still records the style.
    */
   public  void _StyleChoice()
   {  	  
	  if(_gc!=null)
	  {
		  _gc.stop();
		  _gc.clear();
		  _gc = null;
	  }
	  this.findViewById(R.id.secne_00).startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.xuanzechangjing_move));
	  this.findViewById(R.id.secne_01).startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.translate_suoxiao));
	  this.findViewById(R.id.secne_02).startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.translate_suoxiao));
	  this.findViewById(R.id.secne_03).startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.translate_suoxiao));
	  this.findViewById(R.id._gaoback_changjing_0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			
					hl.sendEmptyMessage(_play_Choice_model);
						
			}
	  });

	  this.findViewById(R.id.secne_01).setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				// Level mode goes to 163 (game canvas with 1000), free mode to 162 (difficulty
				// screen), and custom mode to 164 (game canvas with 1001).
				if(Tools.G_model == Tools.GM_GuanKa)
				{
					hl.sendEmptyMessage(_guanka_choice);
				}
				else if(Tools.G_model == Tools.GM_ZiYouMoShi)
				{
					hl.sendEmptyMessage(_ZiYou_choice_difficulty);	
				}
				else if(Tools.G_model == Tools.GM_ZiDingYi)
				{
					hl.sendEmptyMessage(_ziding);	
				}
				
				// The style is assigned after the message is queued but before hl handles it, and
				// the 162 handler reads G_style only when its fade-out ends, so the difficulty
				// background matches this choice.
				Tools.G_style = Tools.GS_love ;
			}
	  });
	  this.findViewById(R.id.secne_02).setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				if(Tools.G_model == Tools.GM_GuanKa)
				{
					hl.sendEmptyMessage(_guanka_choice);
				}
				else if(Tools.G_model == Tools.GM_ZiYouMoShi)
				{
					hl.sendEmptyMessage(_ZiYou_choice_difficulty);	
				}
				else if(Tools.G_model == Tools.GM_ZiDingYi)
				{
					hl.sendEmptyMessage(_ziding);	
				}
				
				Tools.G_style = Tools.GS_music ;
			
			}
	  });
	  this.findViewById(R.id.secne_03).setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				if(Tools.G_model == Tools.GM_GuanKa)
				{
					hl.sendEmptyMessage(_guanka_choice);
				}
				else if(Tools.G_model == Tools.GM_ZiYouMoShi)
				{
					hl.sendEmptyMessage(_ZiYou_choice_difficulty);	
				}
				else if(Tools.G_model == Tools.GM_ZiDingYi)
				{
					hl.sendEmptyMessage(_ziding);	
				}
				Tools.G_style = Tools.GS_weather ;
			
			}
	  });
	  
   }
   
   /**
    * Reveals the three mode buttons in turn: model_03 slides in, then model_02 when that ends,
    * then model_01. Only after the last animation ends do the three get click listeners, so no
    * mode can be picked mid-reveal. Each click stores the mode in Tools.G_model and opens the
    * style screen (161). The back button is wired at once and returns to the cover.
    */
   public  void _modelChoice()
   {
	   this.findViewById(R.id.model_03).setVisibility(ImageButton.VISIBLE);
	   this.findViewById(R.id.model_03).startAnimation(AnimationUtils.loadAnimation(this, 
				R.anim.xuanzechangjing_move));
	
       this.findViewById(R.id.model_03).getAnimation().setAnimationListener(new MyAnimationListener(){
			public void onAnimationEnd(Animation animation) 
		 	{
				midlet.this.findViewById(R.id.model_02).setVisibility(ImageButton.VISIBLE);
				midlet.this.findViewById(R.id.model_02).startAnimation(AnimationUtils.loadAnimation(midlet.this, 
						R.anim.xuanzechangjing_move));
				midlet.this.findViewById(R.id.model_02).getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
				 	{
						midlet.this.findViewById(R.id.model_01).setVisibility(ImageButton.VISIBLE);
						midlet.this.findViewById(R.id.model_01).startAnimation(AnimationUtils.loadAnimation(midlet.this, 
								R.anim.xuanzechangjing_move));
						midlet.this.findViewById(R.id.model_01).getAnimation().setAnimationListener(new MyAnimationListener(){
							public void onAnimationEnd(Animation animation) 
						 	{
								midlet.this.findViewById(R.id.model_01).setOnClickListener(new OnClickListener(){
									public void onClick(View v) 
									{
										Tools.G_model = Tools.GM_GuanKa ;
										hl.sendEmptyMessage(_model_Choice_style);
									}									
								});
								midlet.this.findViewById(R.id.model_02).setOnClickListener(new OnClickListener(){
									public void onClick(View v) 
									{
										Tools.G_model = Tools.GM_ZiYouMoShi ;
										hl.sendEmptyMessage(_model_Choice_style);
									}	
								});
								midlet.this.findViewById(R.id.model_03).setOnClickListener(new OnClickListener(){
									public void onClick(View v) 
									{
										Tools.G_model = Tools.GM_ZiDingYi ;
										hl.sendEmptyMessage(_model_Choice_style);
									}	
								});
						 	}
							 
						 });
						
				 	}
					 
				 });
		 	}
			 
		 });
       this.findViewById(R.id._gaoback_moshi_0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				
				hl.sendEmptyMessage(100);
			}
		  });
   }
   
    /**
     * Music stops whenever the activity leaves the foreground; onResume starts it again.
     */
    @Override 
	public void onPause()
	{
		music.stopMusic();
		
		super.onPause();
	}
 
	public void onKeysDown()
	{
	}
	
	/**
	 * Central dispatcher for every screen change. Most codes share one pattern: fade gameGroup out
	 * with danchu and swap its children only in the animation-end callback, so the old screen
	 * stays visible until the fade finishes; then wire the new screen and fade in with danru.
	 * Codes 100 and 1000 hand the same pattern to donghua_fengmian. Code -1001 only fades in, and
	 * -1, -5 and -6 change no screen.
	 */
	Handler hl = new Handler()
	{
		 public void handleMessage(Message m)
		 {
			 if(m.what==_play_Choice_model)
			 {

			
					gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{		 
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_model, null);
						}
						else if(SW == _320_533)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_model_533, null);
						}
						else if(SW == _320_569)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_model_569, null);
						}						
						gameGroup.addView(tempViewGroup);
						// _modelChoice looks up model_01 to model_03 by id, so it must run after
						// the layout is added.
						_modelChoice();
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
				 
			 }
			 else if(m.what==_model_Choice_style)
			 {  
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_scene, null);
						}
						else if(SW == _320_533)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_scene_533, null);
						}
						else if(SW == _320_569)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_scene_569, null);
						}						
						gameGroup.addView(tempViewGroup);
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
						// _StyleChoice runs after the fade-in starts; the ids it looks up are
						// already attached, and its own button animations play alongside the fade.
						_StyleChoice();
					}
					 
				 });
				 
			 }
			 else if(m.what==_ZiYou_choice_difficulty)
			 { 
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu, null);
						}
						else if(SW == _320_533)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu_533, null);
						}
						else if(SW == _320_569)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu_569, null);
						}						
						// The background follows the scene style chosen on the previous screen and
						// the width bucket. If G_style is none of the three, the layout keeps its
						// own background.
						if(Tools.G_style == Tools.GS_weather)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_569);
							}
						}
						else if(Tools.G_style == Tools.GS_love)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_569);
							}
						}
						else if(Tools.G_style == Tools.GS_music)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_569);
							}
						}
						gameGroup.addView(tempViewGroup);
						_choice_difficult();
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
				 
			 }
			 else if(m.what==_guanka_choice)
			 {
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						// The int passed to gameCanvas differs per route: 1000 here for level
						// mode, 1001 for custom mode, and 1002 after a difficulty pick.
						_gc = new gameCanvas(midlet.this,1000);
						gameGroup.addView(_gc);
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
				 
			 }
			 else if(m.what==_ziding)
			 {
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						_gc = new gameCanvas(midlet.this,1001);
						gameGroup.addView(_gc);
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
				 
			 }			 
			 else if(m.what == _difficulty_game)
			 {
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						_gc = new gameCanvas(midlet.this,1002);
						gameGroup.addView(_gc);
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
			 }
			 else if(m.what == 100)
			 {
				 // Code 100 returns to the cover from the logo, help, about or mode screens;
				 // unlike 1000, it does not test for a game view.
				 if(SW == _320_480)
				 {
					donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian, null));
				 }
				 else if(SW == _320_533)
				 {
					 donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian_533, null));
				 }
				 else if(SW == _320_569)
				 {
					 donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian_569, null));
				 }	
			 }
			 else if(m.what == 1000)
			 {
				 // Code 1000 returns to the cover only while a game view exists, and _fengmian
				 // then stops and clears it. With _gc null, this message does nothing.
				 if(_gc!=null)
				 {
					 if(SW == _320_480)
					 {
						donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian, null));
					 }
					 else if(SW == _320_533)
					 {
						 donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian_533, null));
					 }
					 else if(SW == _320_569)
					 {
						 donghua_fengmian(gameGroup, (ViewGroup)View.inflate(midlet.this, R.layout.fengmian_569, null));
					 }	
				 }
			 }
			 else if(m.what == 1001)
			 {
				 // Code 1001 rebuilds the difficulty screen exactly as 162 does, including the
				 // style background; _choice_difficult then drops the current game view.
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));				 
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						 
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu, null);
						}
						else if(SW == _320_533)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu_533, null);
						}
						else if(SW == _320_569)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.choice_nandu_569, null);
						}
						
						if(Tools.G_style == Tools.GS_weather)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.meun_back_tianqi_569);
							}
						}
						else if(Tools.G_style == Tools.GS_love)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.love_569);
							}
						}
						else if(Tools.G_style == Tools.GS_music)
						{
							if(SW == _320_480)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_480);	
							}
							else if(SW == _320_533)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_533);
							}
							else if(SW == _320_569)
							{
								tempViewGroup.setBackgroundResource(R.drawable.music_569);
							}
						}
						
						gameGroup.addView(tempViewGroup);
						_choice_difficult();
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
			 }
			 else if(m.what == -1001)
			 {   
				 // First screen after startup: the logo is added without a fade-out because
				 // gameGroup is still empty, and when its fade-in ends, _logo starts the second
				 // animation.
				 ViewGroup  tempViewGroup = null ;
					if(SW == _320_480)
					{
						tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.logo, null);
					}
					else if(SW == _320_533)
					{
						tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.logo_533, null);
					}
					else if(SW == _320_569)
					{
						tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.logo_569, null);
					}	
				 gameGroup.addView(tempViewGroup);
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) 
					{
						_logo();
					}
					 
				 });
			 }
			 else if(m.what == -1)
			 {
				 // Builds the music object and the background player at startup; _fengmian
				 // replaces music.mPlayer again each time the cover is shown.
				 _music = new music(midlet.this);		//初始化背景音乐
				 music.mPlayer = music.InitGameSound(midlet.this,R.raw.b_bj, 
				  			true);
			 }    
			 else if(m.what == -2)
			 {
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) {  
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help, null);
						}
						else if(SW == _320_533)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help_533, null);
						}
						else if(SW == _320_569)
						{
							tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help_569, null);
						}	
						gameGroup.addView(tempViewGroup);
						help();
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					 
				 });
			 }
			 else if(m.what == -4)
			 {
				 gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danchu));
				 gameGroup.getAnimation().setAnimationListener(new MyAnimationListener(){
					public void onAnimationEnd(Animation animation) {  
						gameGroup.removeAllViews();
						ViewGroup  tempViewGroup = null ;
						if(SW == _320_480)
						{
								// About reuses the help layout and changes only the background of
								// _about_a_00. That view can be found only after addView, which is
								// why each branch adds the layout before the lookup.
								tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help, null);
								gameGroup.addView(tempViewGroup);
								findViewById(R.id._about_a_00).setBackgroundResource(R.drawable.m_074);
						}
						else if(SW == _320_533)
						{
								tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help_533, null);
								gameGroup.addView(tempViewGroup);
								findViewById(R.id._about_a_00).setBackgroundResource(R.drawable.about_533);
						}
						else if(SW == _320_569)
						{
								tempViewGroup = (ViewGroup)View.inflate(midlet.this, R.layout.help_569, null);
								gameGroup.addView(tempViewGroup);
								findViewById(R.id._about_a_00).setBackgroundResource(R.drawable.about_569);
						}	
						
						about();
						gameGroup.startAnimation(AnimationUtils.loadAnimation(midlet.this, R.anim.danru));
					}
					  
				 });
		 }
			 else if(m.what==-5){
					// -5 puts the banner on the left and -6 on the right. Either one replaces the
					// banner's layout params and makes it visible if it was INVISIBLE; a GONE
					// banner is left as it is.
					if(adView != null) 
					{
						RelativeLayout.LayoutParams lp =
								new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//靠屏幕左边
						adView.setLayoutParams(lp);
						
						if(adView.getVisibility() == View.INVISIBLE) 
						{
							adView.setVisibility(View.VISIBLE);
						}
					}
				}else if(m.what==-6){
					
					if(adView != null) {
						RelativeLayout.LayoutParams lp =
								new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠屏幕右边
						adView.setLayoutParams(lp);					
						if(adView.getVisibility() == View.INVISIBLE) {
							adView.setVisibility(View.VISIBLE);
						}
					}
				}
		 } 
		};
	

	/**
	 * Extra pixels around a difficulty button within which a dragged finger still counts as
	 * pressing it.
	 */
	public int meunOffset = 30 ;

		
		public void onStart()
		{
			
			super.onStart();
		}
		
		public void onResume()
		{
			// Starts the track again after onPause stopped it.
			music.playMusic();
			super.onResume();
		}

		public void onDestroy()
		{
			
			// Teardown follows the same order as the menu code: stop and clear any game view, then
			// release music and the ad manager before super.onDestroy.
			if(_gc!=null)
			{
				_gc.stop();
				_gc.clear();
				_gc =null;
			}
			music.clear();
			AdMogoManager.clear();
			super.onDestroy();
		}
		
	
		public boolean onKeyDown(int keyCode,KeyEvent msg)
		{
			// The volume keys step the game's own music level through setDecibel(+1 or -1) and
			// leave tag true, so the activity reports them handled, even while _music is still
			// null. Other keys go to the default handling.
			boolean tag = true;
			switch (keyCode) {
				case KeyEvent.KEYCODE_VOLUME_UP:
					if (_music != null) {
						
						_music.setDecibel(1);
					}
					break;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					if (_music != null) {
						_music.setDecibel(-1);
					}
					break;
				default:
					tag = super.onKeyDown(keyCode, msg);
					break;
			}
			return tag;
			
		}
		
		public void onStop() {
			super.onStop();	
		}
		
		public boolean onKeyUp(int keyCode,KeyEvent msg)
		{
		
			return super.onKeyUp(keyCode, msg);
					
		} 
		
	   
}
