/*
 * Runs one round of a tile-matching board game on an Android canvas, from dealing the board to
 * saving results. The constructor loads sprites, picks a scene and posts an intro message to the
 * _game Handler, which inflates overlay panels; closing the intro calls initData, then init and
 * shuffle, which build the Dicon grid and a fresh timecao time bar. Each frame, upData advances
 * the state held in Control and drawing paints whatever that state allows. Touches select tiles,
 * and LK_FindPath looks for a route of one or three straight pieces between them. A removal runs
 * one of fifteen shift rules (cases 0 to 14 of customs_rule) and then reshuffles until a joinable
 * pair exists. Pause lengths measured by timeZanTing are added to the bar's begin_time, and best
 * scores, best times and the running total go through _llkData_Preferences.
 */
package dorverel.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import dorverel.Tools.Define;
import dorverel.Tools.Shuzi;
import dorverel.Tools.SoundClass;
import dorverel.Tools.Tools;
import dorverel.Tools.effect;
import dorverel.Tools.gameBitmap;
import dorverel.Tools.llk_Data;
import dorverel.Tools.music;
import dorverel.Tools.myAnimation;
import dorverel.Tools.myButton;
import dorverel.Tools.prop;

import java.util.Vector;

/**
 * 连连看 游戏类
 * 
 */
public class llk
{

	/**
	 * Values of Control, the state that drawing, onTouchEvent and upData branch on. A round sits
	 * in LK_zhunbei after the constructor and enters LK_playGame in init. On timeout it goes to
	 * LK_shibaidonghua, then Lk_Shibai; when the board is cleared it goes to Lk_shenglidonghua,
	 * then Lk_TwoMenu. LK_meun and Lk_zanting come from the menu and pause buttons, and
	 * Lk_houtaiZanTing from stop().
	 */
	public static int LK_zhunbei = 160;// 准备
	public static int LK_playGame = 161; // 开始运行
	public static int LK_meun = 162; // 主菜单
	public static int LK_shibaidonghua = 163; // 游戏失败动画
	public static int Lk_TwoMenu = 164; // 两个菜单功能
	public static int Lk_Shibai = 165; // 失败菜单
	public static int Lk_shenglidonghua = 166; // 胜利动画
	public static int Lk_zanting = 167;// 暂停后所有GUI
	public static int Lk_houtaiZanTing = 168;// if 暂停 有计时器
	// 规则模式索引
	public static int Mode_0 = 0;
	public static int Mode_1 = 1;
	public static int Mode_2 = 2;
	public static int Mode_3 = 3;
	public static int Mode_4 = 4;
	public static int Mode_5 = 5;
	public static int Mode_6 = 6;
	public static int Mode_7 = 7;
	public static int Mode_8 = 8;
	public static int Mode_9 = 9;
	public static int Mode_10 = 10;
	public static int Mode_11 = 11;
	public static int Mode_12 = 12;
	public static int Mode_13 = 13;
	public static int Mode_14 = 14;
	/**
	 * Current state, one of the LK_/Lk_ values above; upData, the touch handlers and the panel
	 * buttons move it forward.
	 */
	public int Control = 0;
	
	/**
	 * Layout given to the constructor for the custom mode, read the same way as the level tables:
	 * a positive cell gets a tile, -1 an obstacle, anything else stays empty.
	 */
	public int[][] ZiDingYi_data;
	/**
	 * Pixel origin of the grid and size of one cell, overwritten from Define in the constructor; a
	 * cell's corner is the origin plus index times cell size, so column 3 sits at x = QP_X + 3 *
	 * JG_X.
	 */
	public int QP_X = 10;// 棋盘开始时x位置
	public int QP_Y = 10;// 棋盘开始时y位置
	public int JG_X = 40;// 棋盘间隔 x
	public int JG_Y = 40;// 棋盘间隔 y

	/*---------------------GUI退出框按钮------------------------*/
	public ViewGroup _tips; // 消息框页面view

	/*---------------------GUI 菜单/返回按钮 ------------------------*/
	public ViewGroup _menu; // 消息框页面view
	/**
	 * Board indexed [row][column]; null is an empty cell, and id 32 is an obstacle that cannot be
	 * selected. Win checks and hint searches only look at interior cells, skipping the outermost
	 * rows and columns.
	 */
	public IconButton[][] Dicon; // 图标
	/**
	 * Shift rule that customs_rule applies after every removal, taken from settings entry 8; -1
	 * makes it draw one of 0 to 14 anew each time.
	 */
	public int now_customs_rule_index;// 当前图片生成规则索引;
	/**
	 * Time bar of the running round, rebuilt by shuffle for every deal, so a restart also restarts
	 * the clock.
	 */
	public timecao _tc;
	/**
	 * The three top buttons, identified by tips 0 (opens the pause menu), 1 (pauses) and 2
	 * (resumes, visible only while paused).
	 */
	public myButton meun[]; // 按钮数组
	// 道具按钮
	public myButton[] _prop;
	// 查看道具找到的一对图标
	public int[][] _chakanData;
	public gameCanvas _gc;
	
	public Bitmap[] kuang;
	public Bitmap[] icon_tips;
	public Bitmap[] _UI;
	public Bitmap[] _anniu;
	public Bitmap[] _lanNum;

	// 选中的图标位置
	public int[] recPressedIcon;
	/**
	 * Two blinking frames that share BMshankuang. The first marks the selected tile, and upData
	 * shows it only while a tile is selected; the second is created visible and outlines the pair
	 * found by the hint item.
	 */
	shankuang _shankuang;
	shankuang _shankuang_2;
	scene _scene;
	// 存放分数
	Vector<t_defen> _deifen;

	// 特效控制
	effect eff;
	/**
	 * Time limit of the current deal, copied from settings entry 3; getFM divides it by 1000, so
	 * it is in milliseconds.
	 */
	public long L_time = 0;
	/**
	 * Builds overlay panels on the thread whose Looper was current when llk was constructed. Codes
	 * 176, 177 and 178 show the same intro panel and fill it through _NewGameInit. 240, 241 and
	 * 242 show the win panel for levels, free play and custom boards; 16 shows the failure panel;
	 * 112 starts the pause clock and shows the pause menu. Each panel is centred in
	 * midlet._con.gameGroup and removed again by its own buttons.
	 */
	public Handler _game = new Handler()
	{
		@Override
		public void handleMessage(Message m)
		{
			if (m.what == 176)
			{
				midlet._con.gameGroup.addView(_tips = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_2, null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_tips.setLayoutParams(lp);
				// Runs after the panel is attached, because _NewGameInit looks up its views
				// through midlet._con.findViewById.
				_NewGameInit();
			}
			else if (m.what == 177)
			{
				midlet._con.gameGroup.addView(_tips = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_2, null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_tips.setLayoutParams(lp);
				_NewGameInit();
			}
			else if (m.what == 178)
			{
				midlet._con.gameGroup.addView(_tips = (ViewGroup) ViewGroup.inflate(midlet._con, R.layout.meun_game_2,
						null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_tips.setLayoutParams(lp);
				_NewGameInit();
			}
			else if (m.what == 240)
			{
				midlet._con.gameGroup.addView(_menu = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_3, null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_menu.setLayoutParams(lp);
				_GK_win();
			}
			else if (m.what == 241)
			{
				midlet._con.gameGroup.addView(_menu = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_5, null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_menu.setLayoutParams(lp);
				_Zy_Win();
			}
			else if (m.what == 242)
			{
				_menu = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_4, null);
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_menu.setLayoutParams(lp);
				midlet._con.gameGroup.addView(_menu);
				_Zd_win();

			}
			else if (m.what == 16)
			{
				midlet._con.gameGroup.addView(_menu = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_6, null));
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_menu.setLayoutParams(lp);
				_game_shibai();

			}
			else if (m.what == 112)
			{
				// Starting the pause clock here lets the menu's resume button take the time spent
				// in the menu off the round.
				_timezanting.init();
				midlet._con.gameGroup.addView(_menu = (ViewGroup) View.inflate(midlet._con, R.layout.meun_game_0, null));
				_game_meun();
			}
		}
	};

	/**
	 * Score of the current round: one point per removed pair, plus one point per 2000 ms of bar
	 * left at a win, added by timecao during the win animation.
	 */
	public int integral; // 游戏的分数
	/**
	 * Milliseconds from begin_time to the removal that cleared the board; the bonus animation that
	 * follows is not counted.
	 */
	public int _haoshi; // 游戏耗时


	/**
	 * Level index used for the level tables and as the key for saved scores; in free play init
	 * overwrites it with the difficulty, so those scores are kept per difficulty.
	 */
	public int now_gk; // 标识当前游玩的关卡
	public int Gk_MODE_INDEX = 0; // 关卡模式

	/**
	 * Loads the sprite sheets, builds the top buttons and blinking frames, and copies the grid
	 * geometry from Define. Only the intro message is posted here, so Dicon, _tc, _prop and
	 * _deifen stay unset until the intro panel is closed and init runs.
	 */
	public llk(int now_gk, int[][] zidingyi,gameCanvas _gc)
	{
		this._gc=_gc;
		// ---------------------------------------加载图片
		// -----------------------------------------------------------
		gameBitmap gb = new gameBitmap();
		kuang = new Bitmap[1];
		kuang = gb.creatImageArray(midlet._con, R.drawable.icon_01, 0, kuang.length);
		icon_tips = new Bitmap[6];
		icon_tips = gb.creatImageArray(midlet._con, R.drawable.g_icon_00, 0, icon_tips.length);
		_UI = new Bitmap[21];
		_UI = gb.creatImageArray(midlet._con, R.drawable.g_icon_01, 0, _UI.length);
		_anniu = new Bitmap[6];
		_anniu = gb.creatImageArray(midlet._con, R.drawable.g_icon_04, 0, _anniu.length);
		_lanNum = new Bitmap[10];
		_lanNum = gb.creatImageArray(midlet._con, R.drawable.num_01, 0, _lanNum.length);
		meun = new myButton[] {
		new myButton(0, new Bitmap[] { icon_tips[4], icon_tips[5] }, -3, 49, 134, 134 + 52, true), // --------------------菜单按钮
				new myButton(1, new Bitmap[] { icon_tips[0], icon_tips[1] }, 0, 0 + 50, 0, 0 + 50, true), // -------------------暂停按钮
				new myButton(2, new Bitmap[] { icon_tips[2], icon_tips[3] }, 0, 50 + 0, 0, 0 + 50, false), };
		BMshankuang = new Bitmap[2];
		BMshankuang = gb.creatImageArray(midlet._con, R.drawable.sk_00, 0, BMshankuang.length);
		_shankuang = new shankuang(BMshankuang, false);
		_shankuang_2 = new shankuang(BMshankuang, true);
		recPressedIcon = null;
		QP_X = Define.draw_qipanUI_x;
		QP_Y = Define.draw_qipanUI_y;
		JG_X = Define.pinkuaiW;
		JG_Y = Define.pinkuaiH;
		// Tools.G_style must be one of these three styles: the effect layer created next reads
		// _scene._lizi, and every IconButton reads its cell size and pictures from _scene.
		if (Tools.G_style == Tools.GS_weather)
		{
			_scene = new scene_001_weather(1, Tools.G_style);
		}
		else if (Tools.G_style == Tools.GS_music)
		{
			_scene = new scene_002_music(1, Tools.G_style);
		}
		else if (Tools.G_style == Tools.GS_love)
		{
			_scene = new scene_003_love(1, Tools.G_style);
		}
		eff = new effect(midlet._con, _scene._lizi, 200);
		Control = LK_zhunbei;
		// For a custom board the settings row is chosen by how many tiles the layout holds: up to
		// 10 uses ZD_GuanKa_Num[0], up to 20 uses [1], up to 30 uses [2], and more uses [3]. A
		// layout with 24 positive cells gets row 2; obstacles (-1) and empty cells are not
		// counted.
		if (Tools.G_model == Tools.GM_ZiDingYi)
		{
			this.ZiDingYi_data = zidingyi;
			int length = 0;
			for (int i = 0; i < ZiDingYi_data.length; i++)
			{
				for (int k = 0; k < ZiDingYi_data[i].length; k++)
				{
					if (ZiDingYi_data[i][k] > 0)
					{
						length++;
					}
				}
			}

			if (length <= 10)
			{
				llk_Data.zd_num = llk_Data.ZD_GuanKa_Num[0];
			}
			else if (length <= 20)
			{
				llk_Data.zd_num = llk_Data.ZD_GuanKa_Num[1];
			}
			else if (length <= 30)
			{
				llk_Data.zd_num = llk_Data.ZD_GuanKa_Num[2];
			}
			else
			{
				llk_Data.zd_num = llk_Data.ZD_GuanKa_Num[3];
			}
		}
		// Created before initData, so the pause clock exists whenever the pause menu or stop()
		// reach it.
		_timezanting = new timeZanTing();
		// The level number is stored only in the level mode; the other modes post their intro
		// message without touching now_gk.
		initData(Tools.G_model, now_gk);
	}

	/**
	 * Drops this round's references and lets the effect layer release what it holds. Afterwards
	 * drawing, upData and the touch handlers would find these fields null, so they must not be
	 * called again on this object.
	 */
	public void clear()
	{
		if (_deifen != null)
		{
			_deifen.clear();
			_deifen = null;
		}
		if (_timezanting != null)
		{
			_timezanting = null;
		}
		if (_prop != null)
		{
			_prop = null;
		}

		_anniu = null;
		_lanNum = null;
		if (eff != null)
		{
			eff.clear();
			eff = null;
		}
		_tc = null;
		icon_tips = null;
		_UI = null;
		meun = null;
		kuang = null;
		BMshankuang = null;
		Dicon = null;
		_shankuang_2 = null;
		_shankuang = null;
		_tc = null;
	}

	/**
	 * 初始化游戏数据
	 * 
	 * @param model
	 * 
	 */
	public void initData(int model, int now_gk)
	{
		// 普通关卡
		if (model == Tools.GM_GuanKa)
		{
			// Starting a round always goes through the intro panel. This method only posts the
			// code for the mode, and the panel's close button later calls the three-argument
			// initData. Restarts from the result and pause menus call this with the current
			// now_gk.
			this.now_gk = now_gk;
			_game.sendEmptyMessage(176);
		}
		else if (model == Tools.GM_ZiYouMoShi)
		{
			_game.sendEmptyMessage(177);
		}
		else if (model == Tools.GM_ZiDingYi)
		{
			_game.sendEmptyMessage(178);
		}
	}

	/**
	 * 初始化游戏数据
	 * 
	 * @param model
	 * 
	 */
	public void initData(int model, int num, int[][] p_data)
	{
		// Chooses a layout and a settings row for the mode, then builds the round through init.
		// Levels take both from the now_gk row of the level tables; free play uses one shared
		// layout and the row for Tools.difficulty_value; custom boards use the layout passed here
		// and the row picked in the constructor. Settings entries 0 to 2 and 4 shape the deal in
		// shuffle, 3 is the time limit, 5 to 7 are the starting item counts and 8 is the rule
		// index.
		int[][] data = null;
		int[] _data = null;
		integral = 0;
		if (model == Tools.GM_GuanKa)
		{
			data = llk_Data.GK_GuanKa_Data[now_gk];
			_data = llk_Data.GK_Num[now_gk];
		}
		else if (model == Tools.GM_ZiYouMoShi)
		{
			data = llk_Data.ZY_GuanKa_Data;
			_data = llk_Data.ZY_num[Tools.difficulty_value];
		}
		else if (model == Tools.GM_ZiDingYi)
		{
			data = p_data;
			_data = llk_Data.zd_num;
		}
		init(data, _data);
	}

	/**
	 * Paints one frame in layers: the scene, then the top buttons unless the menu or pause is up.
	 * In play and in the two end animations it adds the tiles, the selection frame, the time bar,
	 * the item buttons, floating score popups, hint frames and the score. The effect layer is
	 * drawn last, over everything.
	 */
	public void drawing(Canvas g, Paint p)
	{
		// 绘制场景
		{
			this._scene.drawing(g);
		}
		// 绘制菜单按钮
		if (Control != LK_meun && Control != Lk_zanting)
		{
			for (int i = 0; i < meun.length; i++)
			{
				if (meun[i] != null)
				{
					meun[i].paint(g);
				}
			}
		}

		// 判断当前是什么状态
		if (Control == LK_playGame || Control == LK_shibaidonghua || Control == Lk_shenglidonghua)
		{
			// 绘制地图
			for (int i = 0; i < Dicon.length; i++)
			{
				for (int k = 0; k < Dicon[i].length; k++)
				{
					if (Dicon[i][k] != null)
					{
						Dicon[i][k].drawing(g, p);
					}
				}
			}

			// 绘制鼠标焦点
			if (recPressedIcon != null)
			{
				synchronized (recPressedIcon)
				{
					// A rule shift can empty the selected cell, so the frame is drawn only when a
					// tile is still there.
					if (Dicon[recPressedIcon[0]][recPressedIcon[1]] != null)
					{
						this._shankuang.drawing(g, Dicon[recPressedIcon[0]][recPressedIcon[1]].x,
								Dicon[recPressedIcon[0]][recPressedIcon[1]].y);
					}
				}
			}
			this._tc.drawing(g, p);
			if (_prop != null)
			{
				for (int i = 0; i < _prop.length; i++)
				{

					_prop[i].paint(g);
				}
			}

			// Each popup's draw returns true once it has finished, and that popup is dropped from
			// the list.
			for (int i = 0; i < _deifen.size(); i++)
			{
				if (_deifen.elementAt(i).draw(g, p))
				{
					_deifen.remove(i);
				}
			}
			// 绘制检查动画
			if (this._chakanData != null)
			{
				// Hint cells are stored as {row, column}, so the column gives x and the row gives
				// y.
				for (int i = 0; i < _chakanData.length; i++)
				{
					int[] _d = _chakanData[i];
					this._shankuang_2.drawing(g, QP_X + _d[1] * JG_X, QP_Y + _d[0] * JG_Y);
				}
			}

			// 绘制分数
			Shuzi.drawNum(g, _scene._num_0, midlet.SW - 50, 80, integral, Shuzi.TOP | Shuzi.LEFT);
		}
		// 菜单状态绘制的东西
		else if (Control == LK_meun)
		{
			// Behind the pause menu panel only the scene and the time bar are painted; tiles and
			// buttons are left out.
			this._tc.drawing(g, p);
		}
		// 暂停状态绘制的东西
		else if (Control == Lk_zanting)
		{
			// While paused only the resume button (tips 2) is painted over the scene; tiles are
			// not drawn in this state.
			for (int i = 0; i < meun.length; i++)
			{
				if (meun[i] != null && meun[i].tips == 2)
				{
					meun[i].paint(g);
				}
			}
		}

		// 绘制特效
		eff.paint(g, p);
	}

	/**
	 * 触摸事件处理
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		// 游戏运行
		if (this.Control == LK_playGame)
		{
			// Touches are ignored in every other state, including the end animations, the menu and
			// a background pause.
			return OnTouch_LK_playGame(event);
		}
		// 游戏暂停状态
		else if (this.Control == Lk_zanting)
		{
			return OnTouch_ZanTing(event);
		}
		return false;
	}

	// 暂停状态下的触摸事件处理
	public boolean OnTouch_ZanTing(MotionEvent event)
	{
		// Only the resume button reacts while paused. A press on it arms tempMyButton, and
		// dragging more than 30 pixels outside disarms it. A release while armed shifts begin_time
		// by the pause length, swaps the buttons back and returns to play. Example: after a 4000
		// ms pause, begin_time moves 4000 ms later, so elapsed time reads exactly as it did when
		// the pause started.
		boolean R = false;
		float x = event.getX();
		float y = event.getY();
		int act = event.getAction();
		if (act == MotionEvent.ACTION_DOWN)
		{
			if (meun[2].isContains(x, y))
			{
				tempMyButton = meun[2];
				tempMyButton.IsPressed = true;
			}
			R = true;
		}
		else if (act == MotionEvent.ACTION_MOVE)
		{
			if (tempMyButton != null)
			{
				if (!tempMyButton.isContains(x, y, 30))
				{
					tempMyButton.IsPressed = false;
					tempMyButton = null;
				}
			}
		}
		else if (act == MotionEvent.ACTION_UP)
		{
			if (tempMyButton != null)
			{
				// getStopTime also ends the pause, so a later pause measures from its own start.
				long timecha = this._timezanting.getStopTime();
				this._tc.begin_time += timecha;
				meun[2].Visible = false;
				meun[0].Visible = true;
				meun[1].Visible = true;
				this._scene.state = 1;
				this.Control = LK_playGame;
			}
		}
		return R;
	}

	/**
	 * Button armed by the last press, shared by both touch handlers; it is cleared when a drag
	 * leaves it or when a play-mode release has run its action.
	 */
	public myButton tempMyButton;

	// 根据规则索引移动地图上的图标, -1 为随机规则
	private void customs_rule(IconButton[][] _dc, int[] ag_0, int[] ag_1, int index)
	{
		// Applies shift rule index to the board after the pair ag_0, ag_1 has been emptied. A rule
		// moves a tile by putting a new IconButton in the target cell whose start is the old cell
		// and whose goal is the new one; the loop at the end animates the moves. Rule 2 instead
		// adds a new pair, only when GetRandom(0, 99) returns less than 15, and moves nothing.
		switch (index)
		{
			// -1 draws a concrete rule and recurses; returning at once keeps the animation loop
			// below from running a second time.
			case -1:
			{
				customs_rule(_dc, ag_0, ag_1, Tools.GetRandom(0, 14));
				return;
			}
			case 0:
				Mode_0(_dc, ag_0, ag_1);
				break;
			case 1:
				Mode_1(_dc, ag_0, ag_1);
				break;
			case 2:
				if (Tools.GetRandom(0, 99) < 15)
				{
					Mode_2(_dc);
				}
				break;
			case 3:
				Mode_3(_dc, ag_0, ag_1);
				break;
			case 4:
				Mode_4(_dc, ag_0, ag_1);
				break;
			case 5:
				Mode_5(_dc, ag_0, ag_1);
				break;
			case 6:
				Mode_6(_dc, ag_0, ag_1);
				break;
			case 7:
				Mode_7(_dc, ag_0, ag_1);
				break;
			case 8:
				Mode_8(_dc, ag_0, ag_1);
				break;
			case 9:
				Mode_9(_dc, ag_0, ag_1);
				break;
			case 10:
				Mode_10(_dc, ag_0, ag_1);
				break;
			case 11:
				Mode_11(_dc, ag_0, ag_1);
				break;
			case 12:
				Mode_12(_dc, ag_0, ag_1);
				break;
			case 13:
				Mode_13(_dc, ag_0, ag_1);
				break;
			case 14:
				Mode_14(_dc, ag_0, ag_1);
				break;
			default:
				break;
		}
		// 开始移动动画
		for (int i = 0; i < Dicon.length; i++)
		{
			for (int k = 0; k < Dicon[i].length; k++)
			{
				if (Dicon[i][k] != null)
				{
					Dicon[i][k].startAnimation();
				}
			}
		}
	}

	// 游戏运行状态下的触摸事件处理
	private boolean OnTouch_LK_playGame(MotionEvent event)
	{
		// On press, selects or matches a tile and arms any button under the finger; on release,
		// runs the armed button's action. A second tile with the selected tile's id that
		// LK_FindPath can reach removes both. Otherwise the second tap becomes the new selection,
		// and tapping the selected tile again changes nothing.
		float _x = event.getX();
		float _y = event.getY();
		int _a = event.getAction();
		if (_a == MotionEvent.ACTION_DOWN)
		{
			// 找出按下的图标
			int[] tempIcon = null;
			// Obstacles (id 32) cannot be picked. Hit tests use each tile's goal cell, since
			// startAnimation moves the rectangle there at once, even while the picture is still
			// gliding.
			for (int i = 0; i < Dicon.length; i++)
			{
				for (int k = 0; k < Dicon[i].length; k++)
				{
					if (Dicon[i][k] != null && Dicon[i][k].isContains(_x, _y) && Dicon[i][k].id != 32)
					{
						tempIcon = new int[] { i, k };
						break;
					}
				}
			}
			if (tempIcon != null)
			{
				if (recPressedIcon == null)
				{
					recPressedIcon = tempIcon.clone();
				}
				else if (!equalArray_1(tempIcon, recPressedIcon))
				{
					Vector<int[][]> tempH = LK_FindPath(Dicon, recPressedIcon, tempIcon);
					if (tempH != null)
					{
						setFindLine(LK_FindLine(tempH));
						// A match also clears any hint on display.
						if (this._chakanData != null)
						{
							this._chakanData = null;
						}

						// 消除道具图标时增加道具数量
						int id = Dicon[recPressedIcon[0]][recPressedIcon[1]].id;
						if (id == 30)
						{
							((prop) _prop[2]).num++;
							this.eff.sendEffect(15, 20 + _prop[2].left, _prop[2].top + 20);
						}
						else if (id == 31)
						{
							((prop) _prop[0]).num++;
							this.eff.sendEffect(15, 20 + _prop[0].left, _prop[0].top + 20);
						}
						else if (id == 33)
						{
							((prop) _prop[1]).num++;
							this.eff.sendEffect(15, 20 + _prop[1].left, _prop[1].top + 20);
						}
						Dicon[recPressedIcon[0]][recPressedIcon[1]] = null;
						Dicon[tempIcon[0]][tempIcon[1]] = null;
						// The score popup appears at the first-selected cell, computed from its
						// row and column because the tile is already gone.
						int tx = QP_X + recPressedIcon[1] * JG_X;
						int ty = QP_Y + recPressedIcon[0] * JG_Y;
						t_defen temp_ = new t_defen(this._scene._num_2, 1, tx, ty);
						integral++;
						// 追加一个分数
						_deifen.add(temp_);
						// The rule runs after both cells are emptied and before the win check, so
						// any shift, or Mode_2's new pair, is already in place when the board is
						// judged.
						customs_rule(Dicon, tempIcon, recPressedIcon, now_customs_rule_index);
						recPressedIcon = null;

						boolean isOver = false;
						// isOver is true when any interior cell still holds a tile that is not an
						// obstacle; tiles on the outer ring are not counted.
						for (int i = 1; i < Dicon.length - 1; i++)
						{
							for (int k = 1; k < Dicon[i].length - 1; k++)
							{
								if (Dicon[i][k] != null)
								{
									if (Dicon[i][k].id != 32)
									{
										isOver = true;
										break;
									}
								}
							}
						}
						if (!isOver)
						{
							// Counter 3 switches the bar to its bonus animation; _haoshi is fixed
							// now, before that animation adds time.
							this._tc.counter = 3;
							Control = Lk_shenglidonghua;
							this._haoshi = (int) this._tc.getHaoShi();
						}
						else
						{
							// Otherwise the tiles are reshuffled as often as needed until some
							// pair can be joined.
							_cx_ChongXinPaiLie(Dicon);
						}
					}
					else
					{
						recPressedIcon = tempIcon.clone();
					}
				}
			}
			// Buttons are checked on the same press as the board. A button under the finger
			// becomes tempMyButton, and the last match in order wins if several overlap.
			for (int i = 0; i < meun.length; i++)
			{
				if (meun[i].Visible && meun[i].isContains(_x, _y))
				{
					tempMyButton = meun[i];
					tempMyButton.IsPressed = true;
				}
			}
			for (int i = 0; i < _prop.length; i++)
			{
				if (_prop[i].Visible && _prop[i].isContains(_x, _y))
				{
					tempMyButton = _prop[i];
					tempMyButton.IsPressed = true;
				}
			}
			// Every press returns true, while a release returns false even when it has run a
			// button's action.
			return true;
		}
		if (_a == MotionEvent.ACTION_MOVE)
		{
			if (tempMyButton != null && !tempMyButton.isContains(_x, _y, 30))
			{
				tempMyButton.IsPressed = false;
				tempMyButton = null;
				return true;
			}
		}
		else if (_a == MotionEvent.ACTION_UP && tempMyButton != null)
		{
			// tips 0 opens the pause menu through message 112, which also starts the pause clock.
			// The countdown stops advancing because upData checks the time only in LK_playGame.
			if (tempMyButton.tips == 0)
			{
				// 打开菜单
				_game.sendEmptyMessage(112);
				Control = LK_meun;
			}
			else if (tempMyButton.tips == 1)
			{
				// 暂停
				_timezanting.init();
				// The scene goes to state 2 here and back to 1 on resume; the pause clock just
				// started is read when the resume button is released.
				this._scene.state = 2;
				meun[1].Visible = false;
				meun[0].Visible = false;
				meun[2].Visible = true;
				Control = Lk_zanting;
			}
			else if (tempMyButton.tips == 3)
			{
				// 查看道具
				if (((prop) tempMyButton).num > 0)
				{
					// Hint: the first joinable pair in row-major order is stored for drawing, and
					// one item is spent. After every deal and removal the reshuffle loop has left
					// a joinable pair, so the search finds one.
					_chakanData = _CK_FindArray(Dicon);
					((prop) tempMyButton).num--;
				}
			}
			else if (tempMyButton.tips == 4)
			{
				// 自动消除道具
				int[][] data = _CK_FindArray(Dicon);
				// Auto-remove spends an item only when a pair exists, then removes it as a manual
				// match would; tips 5 reshuffles the tiles for one item.
				if (data != null && ((prop) tempMyButton).num > 0)
				{
					_ZD_FindArray(data);
					((prop) tempMyButton).num--;
				}
			}
			else if (tempMyButton.tips == 5 && ((prop) tempMyButton).num > 0)
			{
				// 重新排列道具
				_CX_FindArray(Dicon);
				((prop) tempMyButton).num--;
			}
			// After any action the button is released, whichever branch ran.
			tempMyButton.IsPressed = false;
			tempMyButton = null;
		}
		return false;
	}

	// 暂停游戏
	public void stop()
	{
		// Freezes a running round: the pause clock starts unless one is already running, and
		// upData skips all work until start(). In any other state, including a pause from the
		// button or menu, nothing changes.
		if (this.Control == LK_playGame)
		{
			if (_timezanting != null)
			{
				this._timezanting.SetIsGameZanTing();
			}
			this.Control = Lk_houtaiZanTing;
		}
	}

	// 开始运行
	public void start()
	{
		// Resumes only from the state stop() sets. The pause length goes into begin_time only when
		// stop() set IsGameZanTing, so the time away is not charged to the player.
		if (this.Control == Lk_houtaiZanTing)
		{

			if (_timezanting != null && _timezanting.IsGameZanTing)
			{

				long timecha = this._timezanting.getStopTime();
				this._tc.begin_time += timecha;
			}
			this.Control = LK_playGame;
		}

	}

	// 游戏数据更新
	public void upData()
	{
		// Advances one frame of game logic. In every state except a background pause, effects step
		// forward. The bar's IsGameFail both drives its own animation and reports when the current
		// phase has ended.
		if (Control != Lk_houtaiZanTing)
		{
			this.eff.run();
			if (Control == LK_playGame)
			{
				// 判断鼠标是否按下 给 鼠标 焦点动画 开关赋值
				if (recPressedIcon == null)
				{
					// The selection frame is shown exactly while a tile is selected.
					if (_shankuang.isvisible)
					{
						_shankuang.isvisible = false;
					}
				}
				else
				{
					if (!_shankuang.isvisible)
					{
						_shankuang.isvisible = true;
					}
				}

				// 时间条用完
				if (this._tc.IsGameFail())
				{
					// On timeout the bar switches to its failure animation, starting from frame 0.
					this._tc.counter = 2;
					_tc.Tcount = 0;
					Control = LK_shibaidonghua;
				}
			}
			// 失败动画
			else if (Control == LK_shibaidonghua)
			{
				// 判断动画是否做完
				if (_tc.IsGameFail())
				{
					// Once the failure animation ends, the stored best score for this mode and
					// level is replaced if beaten. In level mode the total score grows by the
					// improvement only. Example: best 12 and this round 15, so the total rises by
					// 3 and the best becomes 15.
					_BenGuanZuiGaoFen = _llkData_Preferences.loadScore(midlet._con, Tools.G_model, _llkData_Preferences.fen,
							now_gk);
					if (_BenGuanZuiGaoFen < integral)
					{
						if (Tools.G_model == Tools.GM_GuanKa)
						{
							int cha = integral - _BenGuanZuiGaoFen;
							_ZongFen = _llkData_Preferences.loadNum(midlet._con, _llkData_Preferences._ZF);
							_ZongFen += cha;
							_llkData_Preferences.saveNum(midlet._con, _llkData_Preferences._ZF, _ZongFen);
						}

						_BenGuanZuiGaoFen = integral;
						_llkData_Preferences.saveScore(midlet._con, Tools.G_model, _llkData_Preferences.fen, now_gk,
								_BenGuanZuiGaoFen);
					}
					// The panel is built later on the handler's thread; leaving LK_shibaidonghua
					// keeps upData from reaching this branch again.
					_game.sendEmptyMessage(16);
					Control = Lk_Shibai;
				}
			}
			else if (Control == Lk_shenglidonghua)
			{
				// 做完动画
				if (_tc.IsGameFail())
				{
					// After the bonus, the best time is replaced when this round was faster or
					// none is stored yet (0). Example: stored 95000 and this round 80000, so 80000
					// is saved.
					_benguanZuiDuanHaoShi = _llkData_Preferences.loadScore(midlet._con, Tools.G_model, _llkData_Preferences.time,
							now_gk);
					// 比较时间
					if (_benguanZuiDuanHaoShi > _haoshi || _benguanZuiDuanHaoShi == 0)
					{
						_benguanZuiDuanHaoShi = _haoshi;
						_llkData_Preferences.saveScore(midlet._con, Tools.G_model, _llkData_Preferences.time, now_gk,
								_benguanZuiDuanHaoShi);
					}
					_BenGuanZuiGaoFen = _llkData_Preferences.loadScore(midlet._con, Tools.G_model, _llkData_Preferences.fen, now_gk);
					// In level mode the total is loaded even when the best score is not beaten,
					// because the win panel shows it. Finishing a level at or beyond
					// Define.nowCustoms saves the next level number as the new value.
					if (Tools.G_model == Tools.GM_GuanKa)
					{
						_ZongFen = _llkData_Preferences.loadNum(midlet._con, _llkData_Preferences._ZF);
						if (now_gk >= Define.nowCustoms)
						{
							Define.nowCustoms = now_gk + 1;
							_llkData_Preferences.saveNum(midlet._con, _llkData_Preferences._guan_hao, Define.nowCustoms);
						}
					}

					// The score compared here already includes the time bonus.
					if (_BenGuanZuiGaoFen < integral)
					{
						if (Tools.G_model == Tools.GM_GuanKa)
						{
							int cha = integral - _BenGuanZuiGaoFen;
							_ZongFen += cha;
							_llkData_Preferences.saveNum(midlet._con, _llkData_Preferences._ZF, _ZongFen);
						}

						_BenGuanZuiGaoFen = integral;
						_llkData_Preferences.saveScore(midlet._con, Tools.G_model, _llkData_Preferences.fen, now_gk,
								_BenGuanZuiGaoFen);
					}
					// Each mode gets its own result panel. No branch here handles Lk_TwoMenu, so
					// the round stays idle until a panel button restarts it or leaves.
					if (Tools.G_model == Tools.GM_GuanKa)
					{
						_game.sendEmptyMessage(240);
					}
					else if (Tools.G_model == Tools.GM_ZiYouMoShi)
					{
						_game.sendEmptyMessage(241);
					}
					else if (Tools.G_model == Tools.GM_ZiDingYi)
					{
						_game.sendEmptyMessage(242);
					}
					Control = Lk_TwoMenu;
				}
			}
		}
	}

	// 初始化一个游戏
	public void init(int[][] data, int[] _data)
	{
		/* 1.生成数据 */
		int[][] Data = new int[data.length][];
		// Builds a new round from a layout and a settings row. The layout is copied row by row
		// before shuffle reads it, so the arrays in llk_Data are not passed on. shuffle must run
		// first because it creates Dicon, _tc and the time limit that the later steps read.
		for (int i = 0; i < data.length; i++)
		{
			Data[i] = new int[data[i].length];
			for (int k = 0; k < data[i].length; k++)
			{
				Data[i][k] = data[i][k];
			}
		}
		shuffle(Data, _data);
		// As after each removal, the deal is reshuffled until some pair can be joined.
		_cx_ChongXinPaiLie(Dicon);
		InitScene(_data);
		// The state turns to play only after the board, time bar and item buttons all exist.
		now_customs_rule_index = _data[8];
		Control = LK_playGame;
		_deifen = new Vector<t_defen>(0, 1);
		integral = 0;
		_haoshi = 0;
		// In free play the difficulty doubles as the level index for saving scores.
		if (Tools.G_model == Tools.GM_ZiYouMoShi)
		{
			now_gk = Tools.difficulty_value;
		}
	}

	// 创建道具按钮
	private void InitScene(int[] _data)
	{
		// Three item buttons stacked at the right edge, with tips 3 (hint), 4 (auto-remove) and 5
		// (reshuffle) and starting counts from settings entries 5, 6 and 7. Tile ids 31, 33 and 30
		// add to array positions 0, 1 and 2 of this array.
		_prop = new myButton[] {
		new prop(3, new Bitmap[] { _anniu[0], _anniu[1] }, midlet.SW - 55, midlet.SW - 55 + 54, 108,
				147, true, _lanNum, _data[5]),
				new prop(4, new Bitmap[] { _anniu[2], _anniu[3] }, midlet.SW - 55,
						midlet.SW - 55 + 54, 157, 196, true, _lanNum, _data[6]),
				new prop(5, new Bitmap[] { _anniu[4], _anniu[5] }, midlet.SW - 55,
						midlet.SW - 55 + 54, 207, 246, true, _lanNum, _data[7]) };
	}

	/**
	 * 生成关卡，将其洗牌，然后赋值给地图
	 * 
	 * @param data
	 * @param _data
	 * 
	 */
	private void shuffle(int[][] data, int[] _data)
	{
		// Deals the tiles. It collects the positive cells of the layout and builds a list with
		// exactly one {id, pt_linkData row} entry per cell, mostly two entries at a time from one
		// pt_linkData row, using its first and second values as ids. The entries are handed to the
		// cells at random without repeats, and -1 cells become obstacles. A new time bar is
		// started at the end, so every deal restarts the clock.
		Vector<int[]> temp = new Vector<int[]>(0, 1);
		for (int i = 0; i < data.length; i++)
		{
			for (int k = 0; k < data[i].length; k++)
			{
				if (data[i][k] > 0)
				{
					temp.add(new int[] { i, k });
				}
			}
		}
		// 现在需要将会更换图片的点 进行图片生成
		// 定制点
		int[][] TempData = new int[temp.size()][2];
		// 生成针对关卡的地图
		L_time = _data[3];
		int R_I = 0;
		if (_data != null)
		{
			// a is how many distinct pt_linkData rows getPtArray supplies for ordinary tiles,
			// while b, c and d each count pairs taken from a fixed row near the end of
			// pt_linkData.
			int a = _data[0];

			int b = _data[1] * 2;

			int c = _data[2] * 2;

			int d = _data[4] * 2;

			int O = 0;
			// 如果数组是单数
			if (temp.size() % 2 != 0)
			{
				TempData[R_I][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 1][0];
				TempData[R_I][O] = llk_Data.pt_linkData.length - 1;
				R_I++;
			}
			// b pairs, stepping two entries at a time, come from the third-last row, then c pairs
			// from the last row; with b = 1 and c = 2 that fills two entries from the first and
			// four from the second.
			for (int i = R_I; i < R_I + b; i++, i++)
			{
				TempData[i][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 3][0];
				TempData[i + 1][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 3][1];
				TempData[i][1] = TempData[i + 1][1] = llk_Data.pt_linkData.length - 3;
			}
			R_I += b;

			for (int i = R_I; i < R_I + c; i++, i++)
			{
				TempData[i][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 1][0];
				TempData[i + 1][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 1][1];
				TempData[i][1] = TempData[i + 1][1] = llk_Data.pt_linkData.length - 1;
			}
			R_I += c;

			for (int i = R_I; i < R_I + d; i++)
			{
				TempData[i][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 4][0];
				TempData[i + 1][0] = llk_Data.pt_linkData[llk_Data.pt_linkData.length - 4][1];
				TempData[i][1] = TempData[i + 1][1] = llk_Data.pt_linkData.length - 4;
			}
			R_I += d;

			// 剩下的点用普通图标填充
			int[] indexArray = getPtArray(a);
			// The remaining entries are filled pair by pair: the first a pairs each use a
			// different row from getPtArray, and any further pair reuses a random one of those
			// rows. Example: 10 cells, b = 1, c = 1, d = 0, a = 3: entries 0 to 3 come from the
			// fixed rows, and entries 4 and 5, 6 and 7, and 8 and 9 come from indexArray[0], [1]
			// and [2].
			for (int i = R_I; i < temp.size(); i++, i++)
			{
				int tempk = i - R_I;
				if (tempk / 2 < indexArray.length)
				{
					TempData[i][0] = llk_Data.pt_linkData[indexArray[tempk / 2]][0];
					TempData[i + 1][0] = llk_Data.pt_linkData[indexArray[tempk / 2]][1];
					TempData[i][1] = TempData[i + 1][1] = indexArray[tempk / 2];
				}
				else
				{
					int index = Tools.GetRandom(0, indexArray.length - 1);
					TempData[i][0] = llk_Data.pt_linkData[indexArray[index]][0];
					TempData[i + 1][0] = llk_Data.pt_linkData[indexArray[index]][1];
					TempData[i][1] = TempData[i + 1][1] = index;
				}
			}
		}

		// 将零转换为图标数组
		Dicon = new IconButton[data.length][data[0].length];

		// 洗牌
		// 复制
		Vector<int[]> _tempDian = new Vector<int[]>(0, 1);
		// Entries are copied into a list so each can be drawn once and removed.
		for (int i = 0; i < TempData.length; i++)
		{
			_tempDian.add(TempData[i]);
		}

		// Each tile cell takes a random remaining entry; the cell list and the entry list both
		// have one item per positive cell, so every entry is used once. IconButton takes column
		// before row, and its start equals its goal, so dealt tiles appear without gliding.
		for (int i = 0; i < temp.size(); i++)
		{
			int[] _dian_0 = temp.elementAt(i);
			final int xx = _dian_0[1];
			final int yy = _dian_0[0];
			int index = Tools.GetRandom(0, _tempDian.size() - 1);
			int[] _dian_1 = _tempDian.elementAt(index);
			Dicon[yy][xx] = new IconButton(midlet._con, _dian_1[0], _dian_1[1], xx, yy, xx, yy);
			_tempDian.removeElementAt(index);
		}

		// 生成障碍物
		for (int i = 0; i < data.length; i++)
		{
			for (int k = 0; k < data[i].length; k++)
			{
				final int index = data[i][k];
				// Obstacles get id 32 and index -1 and can never match a tile.
				if (index == -1)
				{
					Dicon[i][k] = new IconButton(midlet._con, 32, -1, k, i, k, i);
				}
			}
		}
		// The bar takes its frames from the scene, and counter 1 starts the countdown from this
		// moment.
		_tc = new timecao(this._scene.yazi, L_time, 0);
		this._tc.setbeginTime(System.currentTimeMillis());
		this._tc.counter = 1;
	}

	public int[] getPtArray(int num)
	{
		// Picks num different row indexes at random from pt_linkData, leaving out its last five
		// rows, by drawing from a list that shrinks after each pick. num must not exceed the row
		// count minus five.
		Vector<Integer> temp = new Vector<Integer>(0, 1);
		for (int i = 0; i < llk_Data.pt_linkData.length - 5; i++)
		{
			temp.add(new Integer(i));
		}
		int[] array = new int[num];
		for (int i = 0; i < num; i++)
		{
			int index = Tools.GetRandom(0, temp.size() - 1);
			array[i] = temp.elementAt(index).intValue();
			temp.removeElementAt(index);
		}
		return array;
	}

	// 比较两个数组是否相同
	private boolean equalArray_1(int[] array_0, int[] array_1)
	{
		// Compares two cells element by element; arrays of different length count as different.
		boolean R = true;
		if (array_0 != null || array_1 != null)
		{
			if (array_0.length == array_1.length)
			{
				for (int i = 0; i < array_0.length; i++)
				{
					if (array_0[i] != array_1[i])
					{
						R = false;
						break;
					}
				}
			}
			else
			{
				R = false;
			}
		}

		return R;
	}

	/**
	 * 设置闪烁路径
	 * 
	 */
	public void setFindLine(Vector<int[]> _temp)
	{
		// Replaces current effects with a spark (effect 15) on every cell of the path, 20 pixels
		// right and down from the cell's corner, then plays the match sound. A null path does
		// nothing, not even the sound.
		if (_temp != null)
		{
			this.eff.reset();
			for (int i = 0; i < _temp.size(); i++)
			{
				int[] _tem = _temp.elementAt(i);
				this.eff.sendEffect(15, QP_X + _tem[1] * JG_X + 20, QP_Y + _tem[0] * JG_Y + 20);
			}
			music.soundClass.PlaySound(SoundClass.m_02, 0);
		}
	}

	// 将路径转换为经过的格子
	private Vector<int[]> LK_FindLine(Vector<int[][]> path)
	{
		// Expands path segments into cells, both ends included, walking from each segment's first
		// point to its second. Example: {{2,5},{2,3}} gives (2,5), (2,4) and (2,3). A corner
		// shared by two segments is listed twice, which only places two sparks on it.
		Vector<int[]> _tempL = null;
		if (path == null)
		{
			_tempL = null;
		}
		else
		{
			_tempL = new Vector<int[]>(0, 1);
			for (int i = 0; i < path.size(); i++)
			{
				int[][] temp = path.elementAt(i);

				int[] _1 = temp[0];
				int[] _2 = temp[1];
				if (_1[0] == _2[0])
				{
					if (_1[1] >= _2[1])
					{
						for (int k = _1[1]; k >= _2[1]; k--)
						{
							_tempL.add(new int[] { _1[0], k });
						}
					}
					else
					{
						for (int k = _1[1]; k <= _2[1]; k++)
						{
							_tempL.add(new int[] { _1[0], k });
						}
					}
				}
				else if (_1[1] == _2[1])
				{
					if (_1[0] >= _2[0])
					{
						for (int k = _1[0]; k >= _2[0]; k--)
						{
							_tempL.add(new int[] { k, _1[1] });
						}
					}
					else
					{
						for (int k = _1[0]; k <= _2[0]; k++)
						{
							_tempL.add(new int[] { k, _1[1] });
						}
					}
				}
			}
		}
		return _tempL;
	}

	public void _ZD_FindArray(int[][] data)
	{
		// Removes the pair data[0], data[1] as a manual match would: flash the path, clear the
		// hint, credit items, empty both cells, score, shift by the rule, then either win or
		// reshuffle. The pair should come from _CK_FindArray, so that a path exists. The current
		// selection is left untouched.
		int[][] shuangzu = new int[][] { data[0], data[1] };
		Vector<int[][]> tempH = LK_FindPath(Dicon, data[0], data[1]);
		setFindLine(LK_FindLine(tempH));
		if (this._chakanData != null)
		{
			this._chakanData = null;
		}

		int id = Dicon[data[0][0]][data[0][1]].id;
		if (id == 30)
		{
			((prop) _prop[2]).num++;
			this.eff.sendEffect(15, 20 + _prop[2].left, _prop[2].top + 20);
		}
		else if (id == 31)
		{
			((prop) _prop[0]).num++;
			this.eff.sendEffect(15, 15 + _prop[0].left, _prop[0].top + 20);
		}
		else if (id == 33)
		{
			((prop) _prop[1]).num++;
			this.eff.sendEffect(15, 20 + _prop[1].left, _prop[1].top + 20);
		}
		Dicon[data[0][0]][data[0][1]] = null;
		Dicon[data[1][0]][data[1][1]] = null;
		int tx = QP_X + data[0][1] * JG_X;
		int ty = QP_Y + data[0][0] * JG_Y;
		t_defen temp_ = new t_defen(this._scene._num_2, 1, tx, ty);
		integral++;
		// 追加一个分数
		_deifen.add(temp_);
		customs_rule(Dicon, shuangzu[0], shuangzu[1], now_customs_rule_index);

		boolean isOver = false;
		for (int i = 1; i < Dicon.length - 1; i++)
		{
			for (int k = 1; k < Dicon[i].length - 1; k++)
			{
				if (Dicon[i][k] != null)
				{
					if (Dicon[i][k].id != 32)
					{
						isOver = true;
						break;
					}
				}
			}
		}
		if (!isOver)
		{
			this._tc.counter = 3;
			Control = Lk_shenglidonghua;
			this._haoshi = (int) this._tc.getHaoShi();
		}
		else
		{
			_cx_ChongXinPaiLie(Dicon);
		}
	}

	public void _CX_FindArray(IconButton[][] IB)
	{
		// Reshuffles in place: every non-obstacle tile goes to a random position among the cells
		// that held one, so the set of ids and occupied cells is unchanged and obstacles stay put.
		// Each new IconButton starts at the tile's old cell and ends at its new one, and the last
		// loop starts those glides. A joinable pair is not guaranteed; _cx_ChongXinPaiLie repeats
		// this until there is one.
		Vector<IconButton> _v = new Vector<IconButton>(0, 1);
		Vector<int[]> _va = new Vector<int[]>(0, 1);
		// 所有数据放到一个序列里面
		for (int i = 0; i < IB.length; i++)
		{
			for (int k = 0; k < IB[i].length; k++)
			{
				IconButton ib = IB[i][k];
				if (ib != null)
				{
					if (ib.id != 32)
					{
						_v.add(ib);
						_va.add(new int[] { i, k });
					}
				}
			}
		}

		for (int i = 0; i < _va.size(); i++)
		{
			int[] t = _va.elementAt(i);
			// The chosen tile leaves the pool, so no tile is dealt twice.
			int index = Tools.GetRandom(0, _v.size() - 1);
			IconButton t_a = _v.elementAt(index);
			IB[t[0]][t[1]] = new IconButton(midlet._con, t_a.id, t_a.index, t_a.now_X_index, t_a.now_Y_index, t[1],
					t[0]);
			_v.remove(index);
		}
		for (int i = 0; i < IB.length; i++)
		{
			for (int k = 0; k < IB[i].length; k++)
			{
				IconButton ib = IB[i][k];
				if (ib != null)
				{
					if (ib.id != 32)
					{
						ib.startAnimation();
					}
				}
			}
		}
	}

	/**
	 * Returns the first connectable pair in row-major order over the interior, as {{r1, c1}, {r2,
	 * c2}}, or null. The outer ring is never scanned as an endpoint, nor is an obstacle.
	 */
	public int[][] _CK_FindArray(IconButton[][] IB)
	{
		for (int i = 1; i < IB.length - 1; i++)
		{
			for (int k = 1; k < IB[i].length - 1; k++)
			{
				if (IB[i][k] != null && IB[i][k].id != 32)
				{
					for (int t = 1; t < IB.length - 1; t++)
					{
						for (int l = 1; l < IB[t].length - 1; l++)
						{
							// The second cell is not filtered for obstacles or for being the first
							// cell, because LK_FindPath rejects equal cells and differing ids.
							// Each test is a full path search, so the cost grows with the square
							// of the cell count.
							if (IB[t][l] != null)
							{
								if (LK_FindPath(IB, new int[] { i, k }, new int[] { t, l }) != null)
								{
									return new int[][] { { i, k }, { t, l } };
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	public void _cx_ChongXinPaiLie(IconButton[][] IB)
	{
		// Reshuffles until _CK_FindArray finds a joinable pair; if one already exists, nothing
		// changes. The loop does not end while no pair can be joined, so the board must hold some
		// pair of tiles that a reshuffle can make reachable.
		int[][] shuangzu = _CK_FindArray(IB);
		while (shuangzu == null)
		{
			_CX_FindArray(IB);
			shuangzu = _CK_FindArray(IB);
		}
	}

	// 连连看路径寻找
	/**
	 * 寻找返回路径 如果返回NULL则不取得
	 * 
	 * @param ary_1
	 *            第一个坐标
	 * @param ary_2
	 *            第二个坐标
	 * @return 寻找出来连接点 如果返回空 则说明没能找到
	 */
	private synchronized Vector<int[][]> LK_FindPath(IconButton[][] IB, int[] ary_1, int[] ary_2)
	{
		// The result is a list of segments, each given as {end, start}, with either one piece or
		// three pieces; a three-piece path has zero-length pieces when a corner falls on an
		// endpoint. Null means the cells are equal, one is empty, their ids differ, or no route
		// exists.
		Vector<int[][]> R = null;
		int _llk_H = IB.length;
		int _llk_W = IB[0].length;
		Vector<Vector<int[][]>> __temp = new Vector<Vector<int[][]>>(0, 1);
		if (equalArray_1(ary_1, ary_2) || IB[ary_1[0]][ary_1[1]] == null || IB[ary_2[0]][ary_2[1]] == null)
		{
			R = null;
		}
		else if (IB[ary_1[0]][ary_1[1]].id != IB[ary_2[0]][ary_2[1]].id)
		{
			R = null;
		}
		else if ((ary_1[0] == ary_2[0] && (ary_1[1] == ary_2[1] + 1 || ary_1[1] == ary_2[1] - 1))
				|| ary_1[1] == ary_2[1] && (ary_1[0] == ary_2[0] + 1 || ary_1[0] == ary_2[0] - 1))
		{
			// Neighbours in a row or column join directly with a single segment.
			R = new Vector<int[][]>(0, 1);
			R.add(new int[][] { ary_1, ary_2 });

		}
		else
		{

			// 方法1
			int min_zuol = ary_1[1];
			// For each endpoint, scan how far empty cells extend left and right in its own row,
			// its own column included. The columns both endpoints can reach form [l_zuol, l_youl],
			// the only columns where a vertical middle piece can run.
			int min_youl = ary_1[1];
			int max_zuol = ary_2[1];
			int max_youl = ary_2[1];
			// 求左
			while ((min_zuol - 1) >= 0 && IB[ary_1[0]][min_zuol - 1] == null)
			{
				min_zuol -= 1;
			}

			while ((max_zuol - 1) >= 0 && IB[ary_2[0]][max_zuol - 1] == null)
			{
				max_zuol -= 1;
			}

			int l_zuol = max(min_zuol, max_zuol);

			// 求右
			while ((min_youl + 1) < _llk_W && IB[ary_1[0]][min_youl + 1] == null)
			{
				min_youl += 1;
			}

			while ((max_youl + 1) < _llk_W && IB[ary_2[0]][max_youl + 1] == null)
			{
				max_youl += 1;
			}

			int l_youl = min(min_youl, max_youl);

			// 纵向
			int min_shang = ary_1[0];
			// The same scan vertically: [b_shang, b_xia] are the rows both endpoints can reach up
			// or down their columns, the candidates for a horizontal middle piece.
			int max_xia = ary_1[0];

			int min_shang_1 = ary_2[0];
			int max_xia_1 = ary_2[0];

			while ((min_shang - 1) >= 0 && IB[min_shang - 1][ary_1[1]] == null)
			{
				min_shang -= 1;
			}

			while ((min_shang_1 - 1) >= 0 && IB[min_shang_1 - 1][ary_2[1]] == null)
			{
				min_shang_1 -= 1;
			}
			int b_shang = max(min_shang, min_shang_1);

			// 向下

			while ((max_xia + 1) < _llk_H && IB[max_xia + 1][ary_1[1]] == null)
			{
				max_xia += 1;
			}
			while ((max_xia_1 + 1) < _llk_H && IB[max_xia_1 + 1][ary_2[1]] == null)
			{
				max_xia_1 += 1;
			}

			int b_xia = min(max_xia, max_xia_1);
			// 横向连接
			for (int j = b_shang; j <= b_xia; j++)
			{
				// Row j works when the cells between the two columns in row j are empty, endpoints
				// excepted. The scan skips the smaller column, since that cell in row j is already
				// known empty from the vertical reach or is an endpoint.
				int path = 0;
				for (int i = max(ary_1[1], ary_2[1]); i > min(ary_1[1], ary_2[1]); i--)
				{
					if (IB[j][i] != null)
					{
						if (!equalArray_1(new int[] { j, i }, ary_2))
						{
							if (!equalArray_1(new int[] { j, i }, ary_1))
							{
								path++;
							}
						}
					}
					if (path > 0)
						break;
				}
				if (path == 0)
				{
					Vector<int[][]> _vector = new Vector<int[][]>(0, 1);
					// Path: from ary_1 along its column to row j, across row j, then along ary_2's
					// column. Example: (2,1) and (2,4) with row 0 free give (2,1), (0,1), (0,4),
					// (2,4).
					_vector.add(new int[][] { { j, ary_1[1] }, ary_1 });
					_vector.add(new int[][] { { j, ary_2[1] }, { j, ary_1[1] } });
					_vector.add(new int[][] { { j, ary_2[1] }, ary_2 });
					__temp.add(_vector);
				}
			}
			// 纵向连接
			for (int i = l_zuol; i <= l_youl; i++)
			{
				// Mirror case: a column i in the common horizontal reach, free between the two
				// rows, carries a vertical middle piece.
				int path = 0;
				for (int j = max(ary_1[0], ary_2[0]); j > min(ary_1[0], ary_2[0]); j--)
				{
					if (IB[j][i] != null)
					{
						if (!equalArray_1(new int[] { j, i }, ary_2))
						{
							if (!equalArray_1(new int[] { j, i }, ary_1))
							{
								path++;
							}
						}
					}
					if (path > 0)
						break;
				}
				if (path == 0)
				{
					Vector<int[][]> _vector = new Vector<int[][]>(0, 1);
					_vector.add(new int[][] { { ary_1[0], i }, ary_1 });
					_vector.add(new int[][] { { ary_2[0], i }, { ary_1[0], i } });
					_vector.add(new int[][] { { ary_2[0], i }, ary_2 });
					__temp.add(_vector);
				}
			}

			// 选出最短的路径
			int length = __temp.size();
			// Among several candidates, the one with the smallest sum of squared segment lengths
			// wins, the earliest on ties. Example for (2,1) and (2,4): via row 2 the pieces
			// measure 0, 9 and 0, total 9; via row 0 they measure 4, 9 and 4, total 17; so row 2
			// is chosen.
			if (length == 0)
			{
				R = null;
			}
			else if (length == 1)
			{
				R = __temp.elementAt(0);
			}
			else
			{
				int[] _tempArray = new int[__temp.size()];
				for (int i = 0; i < __temp.size(); i++)
				{
					Vector<int[][]> _t = __temp.elementAt(i);
					int len = 0;
					for (int k = 0; k < _t.size(); k++)
					{
						int[][] tt = _t.elementAt(k);
						len += (tt[0][0] - tt[1][0]) * (tt[0][0] - tt[1][0]) + (tt[0][1] - tt[1][1])
								* (tt[0][1] - tt[1][1]);
					}
					_tempArray[i] = len;
				}
				int aCount = 0;
				for (int i = 0; i < _tempArray.length; i++)
				{
					if (_tempArray[aCount] > _tempArray[i])
					{
						aCount = i;
					}
				}
				R = __temp.elementAt(aCount);
			}
		}
		return R;
	}

	private static int max(int a, int b)
	{
		return a > b ? a : b;
	}

	private static int min(int a, int b)
	{
		return a > b ? b : a;
	}

	// 根据索引值改变地图数据
	// old_x old_y new_x new_y
	/** 闯关模式 关卡规则动画 */
	// 游戏规则 最后位置
	private void Mode_14(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Parity rule by column. With the two cells in different columns, each column is filled on
		// its own: in an even column the tiles above slide down one cell, in an odd column the
		// tiles below slide up one cell. Two cells in one column go to Mode_6 or Mode_5, which
		// fill them in the order a shared column needs.
		int indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];
		int i = 0;
		if (indexX_0 != indexX_1)
		{
			if (indexX_0 % 2 == 0)
			{
				for (i = ag_0[0]; i > 1; i--)
				{
					if (_dc[i - 1][ag_0[1]] != null)
					{
						_dc[i][ag_0[1]] = new IconButton(midlet._con, _dc[i - 1][ag_0[1]].id,
								_dc[i - 1][ag_0[1]].index, ag_0[1], i - 1, ag_0[1], i);
						_dc[i - 1][ag_0[1]] = null;
					}
					else
					{
						_dc[i][ag_0[1]] = null;
					}
				}
			}
			else if (indexX_0 % 2 == 1)
			{
				for (i = ag_0[0]; i < _dc.length - 1; i++)
				{
					if (_dc[i + 1][ag_0[1]] != null)
					{
						_dc[i][ag_0[1]] = new IconButton(midlet._con, _dc[i + 1][ag_0[1]].id,
								_dc[i + 1][ag_0[1]].index, ag_0[1], i + 1, ag_0[1], i);
						_dc[i + 1][ag_0[1]] = null;
					}
					else
					{
						_dc[i][ag_0[1]] = null;
					}
				}
			}
			if (indexX_1 % 2 == 0)
			{
				for (i = ag_1[0]; i > 1; i--)
				{
					if (_dc[i - 1][ag_1[1]] != null)
					{
						_dc[i][ag_1[1]] = new IconButton(midlet._con, _dc[i - 1][ag_1[1]].id,
								_dc[i - 1][ag_1[1]].index, ag_1[1], i - 1, ag_1[1], i);
						_dc[i - 1][ag_1[1]] = null;
					}
					else
					{
						_dc[i][ag_1[1]] = null;
					}
				}
			}
			else if (indexX_1 % 2 == 1)
			{
				for (i = ag_1[0]; i < _dc.length - 1; i++)
				{
					if (_dc[i + 1][ag_1[1]] != null)
					{
						_dc[i][ag_1[1]] = new IconButton(midlet._con, _dc[i + 1][ag_1[1]].id,
								_dc[i + 1][ag_1[1]].index, ag_1[1], i + 1, ag_1[1], i);
						_dc[i + 1][ag_1[1]] = null;
					}
					else
					{
						_dc[i][ag_1[1]] = null;
					}
				}
			}
		}
		else
		{
			if (indexX_0 % 2 == 0)
			{
				Mode_6(_dc, ag_0, ag_1);
			}
			else if (indexX_0 % 2 == 1)
			{
				Mode_5(_dc, ag_0, ag_1);
			}
		}
	}

	private void Mode_13(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Parity rule by row: with different rows, in an even row the tiles to the left slide
		// right one cell, in an odd row the tiles to the right slide left. Two cells in one row go
		// to Mode_4 or Mode_3 for correct ordering.
		int indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];
		int i = 0;
		if (indexY_0 != indexY_1)
		{
			if (indexY_0 % 2 == 0)
			{
				for (i = ag_0[1]; i > 1; i--)
				{
					if (_dc[ag_0[0]][i - 1] != null)
					{
						_dc[ag_0[0]][i] = new IconButton(midlet._con, _dc[ag_0[0]][i - 1].id,
								_dc[ag_0[0]][i - 1].index, i - 1, ag_0[0], i, ag_0[0]);
						_dc[ag_0[0]][i - 1] = null;
					}
					else
					{
						_dc[ag_0[0]][i] = null;
					}
				}
			}
			else if (indexY_0 % 2 == 1)
			{
				for (i = ag_0[1]; i < _dc[ag_0[0]].length - 2; i++)
				{
					if (_dc[ag_0[0]][i + 1] != null)
					{
						_dc[ag_0[0]][i] = new IconButton(midlet._con, _dc[ag_0[0]][i + 1].id,
								_dc[ag_0[0]][i + 1].index, i + 1, ag_0[0], i, ag_0[0]);
						_dc[ag_0[0]][i + 1] = null;
					}
					else
					{
						_dc[ag_0[0]][i] = null;
					}
				}
			}
			if (indexY_1 % 2 == 0)
			{
				for (i = ag_1[1]; i > 1; i--)
				{
					if (_dc[ag_1[0]][i - 1] != null)
					{
						_dc[ag_1[0]][i] = new IconButton(midlet._con, _dc[ag_1[0]][i - 1].id,
								_dc[ag_1[0]][i - 1].index, i - 1, ag_1[0], i, ag_1[0]);
						_dc[ag_1[0]][i - 1] = null;
					}
					else
					{
						_dc[ag_1[0]][i] = null;
					}
				}
			}
			else if (indexY_1 % 2 == 1)
			{
				for (i = ag_1[1]; i < _dc[ag_1[0]].length - 2; i++)
				{
					if (_dc[ag_1[0]][i + 1] != null)
					{
						_dc[ag_1[0]][i] = new IconButton(midlet._con, _dc[ag_1[0]][i + 1].id,
								_dc[ag_1[0]][i + 1].index, i + 1, ag_1[0], i, ag_1[0]);
						_dc[ag_1[0]][i + 1] = null;
					}
					else
					{
						_dc[ag_1[0]][i] = null;
					}
				}
			}
		}
		else
		{
			if (indexY_0 % 2 == 0)
			{
				Mode_4(_dc, ag_0, ag_1);
			}
			else if (indexY_0 % 2 == 1)
			{
				Mode_3(_dc, ag_0, ag_1);
			}
		}
	}

	// 游戏规则 最后位置
	private void Mode_12(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split at column 5: tiles in columns 0 to 4 slide down to fill a gap, and tiles in column
		// 5 and beyond slide up. Both cells on one side go to Mode_6 or Mode_5. Example: gaps at
		// columns 2 and 7 fill from above and from below respectively.
		int indexZ = 5, indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];

		// X排序
		if (indexX_0 < indexX_1)
		{
			indexX_0 = ag_1[1];
			indexX_1 = ag_0[1];
		}
		if (indexX_0 < indexZ)
		{
			Mode_6(_dc, ag_0, ag_1);
		}
		else if (indexX_1 < indexZ)
		{
			indexX_0 = ag_0[1];
			indexX_1 = ag_1[1];
			int[] ar_0, ar_1;

			if (indexX_0 > indexX_1)
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			else
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			int i = 0;
			for (i = ar_0[0]; i > 1; i--)
			{
				if (_dc[i - 1][ar_0[1]] != null)
				{
					_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i - 1][ar_0[1]].id, _dc[i - 1][ar_0[1]].index,
							ar_0[1], i - 1, ar_0[1], i);
					_dc[i - 1][ar_0[1]] = null;
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

			for (i = ar_1[0]; i < _dc.length - 1; i++)
			{
				if (_dc[i + 1][ar_1[1]] != null)
				{
					_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i + 1][ar_1[1]].id, _dc[i + 1][ar_1[1]].index,
							ar_1[1], i + 1, ar_1[1], i);
					_dc[i + 1][ar_1[1]] = null;
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}
		}
		else
		{
			Mode_5(_dc, ag_0, ag_1);
		}

	}

	// 游戏规则 最后位置
	private void Mode_11(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split at column 5, the reverse of Mode_12: tiles in columns 0 to 4 slide up, and tiles
		// in column 5 and beyond slide down; same-side pairs go to Mode_5 or Mode_6.
		int indexZ = 5, indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];

		// X排序
		if (indexX_0 < indexX_1)
		{
			indexX_0 = ag_1[1];
			indexX_1 = ag_0[1];
		}
		if (indexX_0 < indexZ)
		{
			Mode_5(_dc, ag_0, ag_1);
		}
		else if (indexX_1 < indexZ)
		{
			indexX_0 = ag_0[1];
			indexX_1 = ag_1[1];
			int[] ar_0, ar_1;

			if (indexX_0 > indexX_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			int i = 0;
			for (i = ar_0[0]; i > 1; i--)
			{
				if (_dc[i - 1][ar_0[1]] != null)
				{
					_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i - 1][ar_0[1]].id, _dc[i - 1][ar_0[1]].index,
							ar_0[1], i - 1, ar_0[1], i);
					_dc[i - 1][ar_0[1]] = null;
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

			for (i = ar_1[0]; i < _dc.length - 1; i++)
			{
				if (_dc[i + 1][ar_1[1]] != null)
				{
					_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i + 1][ar_1[1]].id, _dc[i + 1][ar_1[1]].index,
							ar_1[1], i + 1, ar_1[1], i);
					_dc[i + 1][ar_1[1]] = null;
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}
		}
		else
		{
			Mode_6(_dc, ag_0, ag_1);
		}

	}

	// 游戏规则 最后位置
	private void Mode_10(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split at row 4: tiles in rows 0 to 3 slide right to fill a gap, and tiles in row 4 and
		// below slide left; same-side pairs go to Mode_4 or Mode_3.
		int indexZ = 4, indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];

		// Y排序
		if (indexY_0 < indexY_1)
		{
			indexY_0 = ag_1[0];
			indexY_1 = ag_0[0];
		}
		if (indexY_0 < indexZ)
		{
			Mode_4(_dc, ag_0, ag_1);
		}
		else if (indexY_1 < indexZ)
		{
			indexY_0 = ag_0[0];
			indexY_1 = ag_1[0];
			int[] ar_0, ar_1;

			if (indexY_0 > indexY_1)
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			else
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			int i = 0;
			for (i = ar_0[1]; i > 1; i--)
			{
				if (_dc[ar_0[0]][i - 1] != null)
				{
					_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i - 1].id, _dc[ar_0[0]][i - 1].index,
							i - 1, ar_0[0], i, ar_0[0]);
					_dc[ar_0[0]][i - 1] = null;
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

			for (i = ar_1[1]; i < _dc[ar_1[0]].length - 2; i++)
			{
				if (_dc[ar_1[0]][i + 1] != null)
				{
					_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i + 1].id, _dc[ar_1[0]][i + 1].index,
							i + 1, ar_1[0], i, ar_1[0]);
					_dc[ar_1[0]][i + 1] = null;
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}
		}
		else
		{
			Mode_3(_dc, ag_0, ag_1);
		}

	}

	// 游戏规则 最后位置
	private void Mode_9(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split at row 4, the reverse of Mode_10: tiles in rows 0 to 3 slide left, and tiles in
		// row 4 and below slide right; same-side pairs go to Mode_3 or Mode_4.
		int indexZ = 4, indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];

		// Y排序
		if (indexY_0 < indexY_1)
		{
			indexY_0 = ag_1[0];
			indexY_1 = ag_0[0];
		}
		if (indexY_0 < indexZ)
		{
			Mode_3(_dc, ag_0, ag_1);
		}
		else if (indexY_1 < indexZ)
		{
			indexY_0 = ag_0[0];
			indexY_1 = ag_1[0];
			int[] ar_0, ar_1;

			if (indexY_0 > indexY_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			int i = 0;
			for (i = ar_0[1]; i > 1; i--)
			{
				if (_dc[ar_0[0]][i - 1] != null)
				{
					_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i - 1].id, _dc[ar_0[0]][i - 1].index,
							i - 1, ar_0[0], i, ar_0[0]);
					_dc[ar_0[0]][i - 1] = null;
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

			for (i = ar_1[1]; i < _dc[ar_1[0]].length - 2; i++)
			{
				if (_dc[ar_1[0]][i + 1] != null)
				{
					_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i + 1].id, _dc[ar_1[0]][i + 1].index,
							i + 1, ar_1[0], i, ar_1[0]);
					_dc[ar_1[0]][i + 1] = null;
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}
		}
		else
		{
			Mode_4(_dc, ag_0, ag_1);
		}

	}

	// 游戏规则 最后位置
	// 以第3行为界上下分离
	private void Mode_8(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split between rows 3 and 4 with fixed bounds: ar_0 is the lower cell. Tiles in rows up
		// to 3 slide down toward row 3, pulling from as far as row 0; tiles in rows 4 and beyond
		// slide up toward row 4, pulling from no further than row 6. When both cells are on one
		// side, the cell nearer the source of tiles is filled first so the second gap stays where
		// it was recorded.
		int indexZ = 3, indexX_0 = ag_0[1], indexY_0 = ag_0[0];
		int indexX_1 = ag_1[1], indexY_1 = ag_1[0];

		int[] ar_0, ar_1;

		// 排序数组
		if (indexY_0 >= indexY_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		indexX_0 = ar_0[0];
		indexX_1 = ar_1[0];
		// 下有深度 ++
		if (indexX_1 > indexZ)
		{
			int i = 0;
			for (i = indexX_0; i < 6; i++)
			{
				if (_dc[i + 1][ar_0[1]] != null)
				{
					_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i + 1][ar_0[1]].id, _dc[i + 1][ar_0[1]].index,
							ar_0[1], i + 1, ar_0[1], i);
					_dc[i + 1][ar_0[1]] = null;
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}
			for (i = indexX_1; i < 6; i++)
			{
				if (_dc[i + 1][ar_1[1]] != null)
				{
					_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i + 1][ar_1[1]].id, _dc[i + 1][ar_1[1]].index,
							ar_1[1], i + 1, ar_1[1], i);
					_dc[i + 1][ar_1[1]] = null;
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}
		}
		// 上有深度
		else if (indexX_0 <= indexZ)
		{
			int i = 0;
			for (i = indexX_1; i > 0; i--)
			{
				if (_dc[i - 1][ar_1[1]] != null)
				{
					_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i - 1][ar_1[1]].id, _dc[i - 1][ar_1[1]].index,
							ar_1[1], i - 1, ar_1[1], i);
					_dc[i - 1][ar_1[1]] = null;
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}
			for (i = indexX_0; i > 0; i--)
			{
				if (_dc[i - 1][ar_0[1]] != null)
				{
					_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i - 1][ar_0[1]].id, _dc[i - 1][ar_0[1]].index,
							ar_0[1], i - 1, ar_0[1], i);
					_dc[i - 1][ar_0[1]] = null;
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

		}
		// 中
		else
		{
			int i = 0;
			for (i = indexX_1; i > 0; i--)
			{
				if (_dc[i - 1][ar_1[1]] != null)
				{
					_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i - 1][ar_1[1]].id, _dc[i - 1][ar_1[1]].index,
							ar_1[1], i - 1, ar_1[1], i);
					_dc[i - 1][ar_1[1]] = null;
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}

			for (i = indexX_0; i < 6; i++)
			{
				if (_dc[i + 1][ar_0[1]] != null)
				{
					_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i + 1][ar_0[1]].id, _dc[i + 1][ar_0[1]].index,
							ar_0[1], i + 1, ar_0[1], i);
					_dc[i + 1][ar_0[1]] = null;
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

		}

	}

	// 游戏规则 最后位置
	// 以第4列为界左右分离
	private void Mode_7(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split between columns 4 and 5 with fixed bounds: ar_0 is the right cell. Tiles in
		// columns up to 4 slide right toward column 4, pulling from as far as column 0; tiles in
		// columns 5 and beyond slide left toward column 5, pulling from no further than column 8.
		// On one side, the cell nearer the source is filled first.
		int indexZ = 4, indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];

		int[] ar_0, ar_1;

		// 排序数组
		if (indexX_0 >= indexX_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		indexX_0 = ar_0[1];// X
		indexX_1 = ar_1[1];
		// 下有深度 ++
		if (indexX_1 > indexZ)
		{
			int i = 0;
			for (i = indexX_0; i < 8; i++)
			{
				if (_dc[ar_0[0]][i + 1] != null)
				{
					_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i + 1].id, _dc[ar_0[0]][i + 1].index,
							i + 1, ar_0[0], i, ar_0[0]);
					_dc[ar_0[0]][i + 1] = null;
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

			for (i = indexX_1; i < 8; i++)
			{
				if (_dc[ar_1[0]][i + 1] != null)
				{
					_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i + 1].id, _dc[ar_1[0]][i + 1].index,
							i + 1, ar_1[0], i, ar_1[0]);
					_dc[ar_1[0]][i + 1] = null;
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}
		}
		// 上有深度
		else if (indexX_0 <= indexZ)
		{
			int i = 0;
			for (i = indexX_1; i > 0; i--)
			{
				if (_dc[ar_1[0]][i - 1] != null)
				{
					_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i - 1].id, _dc[ar_1[0]][i - 1].index,
							i - 1, ar_1[0], i, ar_1[0]);
					_dc[ar_1[0]][i - 1] = null;
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}
			for (i = indexX_0; i > 0; i--)
			{
				if (_dc[ar_0[0]][i - 1] != null)
				{
					_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i - 1].id, _dc[ar_0[0]][i - 1].index,
							i - 1, ar_0[0], i, ar_0[0]);
					_dc[ar_0[0]][i - 1] = null;
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

		}
		// 中
		else
		{
			int i = 0;
			for (i = indexX_1; i > 0; i--)
			{
				if (_dc[ar_1[0]][i - 1] != null)
				{
					_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i - 1].id, _dc[ar_1[0]][i - 1].index,
							i - 1, ar_1[0], i, ar_1[0]);
					_dc[ar_1[0]][i - 1] = null;
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}

			for (i = indexX_0; i < 8; i++)
			{
				if (_dc[ar_0[0]][i + 1] != null)
				{
					_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i + 1].id, _dc[ar_0[0]][i + 1].index,
							i + 1, ar_0[0], i, ar_0[0]);
					_dc[ar_0[0]][i + 1] = null;
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

		}

	}

	// 图标向下补位
	private void Mode_6(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Fills both gaps by sliding the tiles above down one cell. Each step copies the upper
		// neighbour into the current cell as a new tile starting at the neighbour's cell, then
		// empties the neighbour; an empty neighbour just empties the current cell. The last step
		// pulls from row 1, so row 0 never feeds a fill.
		int indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];

		int[] ar_0, ar_1;
		// 排序数组
		if (indexY_0 >= indexY_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		int i = 0;
		// The upper gap is filled first. With gaps at rows 3 and 5 of one column, filling 3 shifts
		// only rows 1 and 2, so the gap at 5 stays put; filling 5 first would move the gap at 3
		// down to 4, and the second fill would then work on the wrong cell.
		for (i = ar_1[0]; i > 1; i--)
		{
			if (_dc[i - 1][ar_1[1]] != null)
			{
				_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i - 1][ar_1[1]].id,
						_dc[i - 1][ar_1[1]].index, ar_1[1], i - 1, ar_1[1], i);
				_dc[i - 1][ar_1[1]] = null;
			}
			else
			{
				_dc[i][ar_1[1]] = null;
			}
		}

		for (i = ar_0[0]; i > 1; i--)
		{
			if (_dc[i - 1][ar_0[1]] != null)
			{
				_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i - 1][ar_0[1]].id,
						_dc[i - 1][ar_0[1]].index, ar_0[1], i - 1, ar_0[1], i);
				_dc[i - 1][ar_0[1]] = null;
			}
			else
			{
				_dc[i][ar_0[1]] = null;
			}
		}
	}

	// 图标向上补位
	private void Mode_5(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Fills both gaps by sliding the tiles below up one cell, the mirror of Mode_6; the last
		// step pulls from the bottom row.
		int indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];

		int[] ar_0, ar_1;
		// 排序数组
		if (indexY_0 >= indexY_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		int i = 0;
		// The lower gap is filled first, for the reason given in Mode_6 mirrored.
		for (i = ar_0[0]; i < _dc.length - 1; i++)
		{
			if (_dc[i + 1][ar_0[1]] != null)
			{
				_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i + 1][ar_0[1]].id,
						_dc[i + 1][ar_0[1]].index, ar_0[1], i + 1, ar_0[1], i);
				_dc[i + 1][ar_0[1]] = null;
			}
			else
			{
				_dc[i][ar_0[1]] = null;
			}
		}

		for (i = ar_1[0]; i < _dc.length - 1; i++)
		{
			if (_dc[i + 1][ar_1[1]] != null)
			{
				_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i + 1][ar_1[1]].id,
						_dc[i + 1][ar_1[1]].index, ar_1[1], i + 1, ar_1[1], i);
				_dc[i + 1][ar_1[1]] = null;
			}
			else
			{
				_dc[i][ar_1[1]] = null;
			}
		}
	}

	// 图标向右补位
	private void Mode_4(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Fills both gaps by sliding the tiles to the left right one cell; the last step pulls
		// from column 1, so column 0 never feeds a fill.
		int indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];
		int[] ar_0, ar_1;
		// 排序数组
		if (indexX_0 >= indexX_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		int i = 0;
		// The left gap is filled first so that, in a shared row, the right gap stays where it was.
		for (i = ar_1[1]; i > 1; i--)
		{
			// 判断当前点是否建立了图片
			if (_dc[ar_1[0]][i - 1] != null)
			{
				// 移位
				_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i - 1].id,
						_dc[ar_1[0]][i - 1].index, i - 1, ar_1[0], i, ar_1[0]);
				// 当前点清空图片
				_dc[ar_1[0]][i - 1] = null;
			}
			else
			{
				_dc[ar_1[0]][i] = null;
			}
		}

		for (i = ar_0[1]; i > 1; i--)
		{
			// 判断当前点是否建立了图片
			if (_dc[ar_0[0]][i - 1] != null)
			{
				// 移位
				_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i - 1].id,
						_dc[ar_0[0]][i - 1].index, i - 1, ar_0[0], i, ar_0[0]);
				// 当前点清空图片
				_dc[ar_0[0]][i - 1] = null;
			}
			else
			{
				_dc[ar_0[0]][i] = null;
			}
		}
	}

	// 图标向左补位
	private void Mode_3(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Fills both gaps by sliding the tiles to the right left one cell.
		int indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];
		int[] ar_0, ar_1;
		// 排序数组
		if (indexX_0 >= indexX_1)
		{
			ar_0 = ag_0;
			ar_1 = ag_1;
		}
		else
		{
			ar_0 = ag_1;
			ar_1 = ag_0;
		}
		int i = 0;
		// The right gap is filled first so that, in a shared row, the left gap stays where it was.
		// The last step pulls from the second-last column, so the last column never feeds a fill.
		for (i = ar_0[1]; i < _dc[ar_0[0]].length - 2; i++)
		{
			// 判断当前点是否建立了图片
			if (_dc[ar_0[0]][i + 1] != null)
			{
				// 移位
				_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i + 1].id,
						_dc[ar_0[0]][i + 1].index, i + 1, ar_0[0], i, ar_0[0]);
				// 当前点清空图片
				_dc[ar_0[0]][i + 1] = null;
			}
			else
			{
				_dc[ar_0[0]][i] = null;
			}
		}

		for (i = ar_1[1]; i < _dc[ar_1[0]].length - 2; i++)
		{
			// 判断当前点是否建立了图片
			if (_dc[ar_1[0]][i + 1] != null)
			{
				// 移位
				_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i + 1].id,
						_dc[ar_1[0]][i + 1].index, i + 1, ar_1[0], i, ar_1[0]);
				// 当前点清空图片
				_dc[ar_1[0]][i + 1] = null;
			}
			else
			{
				_dc[ar_1[0]][i] = null;
			}
		}
	}

	// 游戏规则 最后位置
	private void Mode_2(IconButton[][] dc)
	{
		// 生成几率
		int rand = Tools.GetRandom(0, 99);
		// Adds a new pair instead of moving tiles. Only when more than two interior cells are
		// empty do two of them, picked at random, receive new tiles with ids from pt_linkData;
		// each flies in along a parabola lasting 500 from a random point beside the board. Newly
		// built tiles have no animation attached, so the isRunning checks below always let the
		// flight start.
		if (rand < 100)
		{
			// 筛选出不存在图片的点
			Vector<int[]> _temp = new Vector<int[]>();
			for (int i = 1; i < dc.length - 1; i++)
			{
				for (int k = 1; k < dc[i].length - 1; k++)
				{
					if (dc[i][k] == null)
					{
						_temp.add(new int[] { i, k });
					}
				}
			}
			int len0 = Tools.GetRandom(0, llk_Data.pt_linkData.length - 1 - 2);
			int len1 = llk_Data.pt_linkData[len0][1];
			// 判断屏幕白色点数组是否大于2
			if (_temp.size() > 2)
			{

				for (int i = 0; i < 2; i++)
				{
					int index = Tools.GetRandom(0, _temp.size() - 1);
					// 保存一个点 ==r k
					int[] tem = _temp.elementAt(index);
					if (i == 0)
					{
						// 创建一个数据
						dc[tem[0]][tem[1]] = new IconButton(midlet._con, llk_Data.pt_linkData[len0][0],
								llk_Data.pt_linkData[len0][1], tem[1], tem[0], tem[1], tem[0]);
						int[] temp = random_new_point();
						// 开启一个动画
						if (!dc[tem[0]][tem[1]].isRunning())
						{
							dc[tem[0]][tem[1]]
									.setStartMyAnimation(new myAnimation(myAnimation.抛物线运动))
									.set(1, temp, new int[] { QP_X + tem[1] * JG_X, QP_Y + tem[0] * JG_Y }, 500)
									.start();
						}
					}
					else if (i == 1)
					{
						// 创建一个数据
						dc[tem[0]][tem[1]] = new IconButton(midlet._con, llk_Data.pt_linkData[len1][0],
								llk_Data.pt_linkData[len1][1], tem[1], tem[0], tem[1], tem[0]);
						int[] temp = random_new_point();
						// 开启一个动画
						if (!dc[tem[0]][tem[1]].isRunning())
						{
							dc[tem[0]][tem[1]]
									.setStartMyAnimation(new myAnimation(myAnimation.抛物线运动))
									.set(1, temp, new int[] { QP_X + tem[1] * JG_X, QP_Y + tem[0] * JG_Y }, 500)
									.start();
						}
					}
					_temp.remove(index);
				}
			}
		}
	}

	// 第一个模式
	private void Mode_1(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split at row 3: for a gap in rows 0 to 2, the tiles below it up to row 3 move up one
		// cell; for a gap in row 5 or below, the tiles above it down to row 4 move down one cell.
		// A pair with a cell in row 3 matches none of the four branches, and a cell in row 4 runs
		// zero steps. Example: gaps at row 1 and row 6 in different columns: rows 2 and 3 move up
		// in one, rows 4 and 5 move down in the other.
		int i = 0;
		int indexZ = 3, indexY_0 = ag_0[0];
		int indexY_1 = ag_1[0];
		if (indexY_0 < indexZ && indexY_1 < indexZ)
		{
			int[] ar_0, ar_1;
			// 排序数组
			if (indexY_0 >= indexY_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}

			for (i = ar_0[0]; i < indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[i + 1][ar_0[1]] != null)
					{
						_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i + 1][ar_0[1]].id,
								_dc[i + 1][ar_0[1]].index, ar_0[1], i + 1, ar_0[1], i);
						// 当前点清空图片
						_dc[i + 1][ar_0[1]] = null;
					}
					else
					{
						_dc[i][ar_0[1]] = null;
					}
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

			for (i = ar_1[0]; i < indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[i + 1][ar_1[1]] != null)
					{
						_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i + 1][ar_1[1]].id,
								_dc[i + 1][ar_1[1]].index, ar_1[1], i + 1, ar_1[1], i);
						// 当前点清空图片
						_dc[i + 1][ar_1[1]] = null;
					}
					else
					{
						_dc[i][ar_1[1]] = null;
					}
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}

		}
		else if (indexY_0 > indexZ && indexY_1 > indexZ)
		{
			int[] ar_0, ar_1;

			// 排序数组
			if (indexY_0 >= indexY_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			for (i = ar_1[0]; i > 4; i--)
			{
				if (i != 4)
				{
					if (_dc[i - 1][ar_1[1]] != null)
					{
						_dc[i][ar_1[1]] = new IconButton(midlet._con, _dc[i - 1][ar_1[1]].id,
								_dc[i - 1][ar_1[1]].index, ar_1[1], i - 1, ar_1[1], i);
						// 当前点清空图片
						_dc[i - 1][ar_1[1]] = null;
					}
					else
					{
						_dc[i][ar_1[1]] = null;
					}
				}
				else
				{
					_dc[i][ar_1[1]] = null;
				}
			}

			for (i = ar_0[0]; i > 4; i--)
			{
				if (i != 4)
				{
					if (_dc[i - 1][ar_0[1]] != null)
					{
						_dc[i][ar_0[1]] = new IconButton(midlet._con, _dc[i - 1][ar_0[1]].id,
								_dc[i - 1][ar_0[1]].index, ar_0[1], i - 1, ar_0[1], i);
						// 当前点清空图片
						_dc[i - 1][ar_0[1]] = null;
					}
					else
					{
						_dc[i][ar_0[1]] = null;
					}
				}
				else
				{
					_dc[i][ar_0[1]] = null;
				}
			}

		}
		else if (indexY_0 < indexZ && indexY_1 > indexZ)
		{
			for (i = ag_0[0]; i < indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[i + 1][ag_0[1]] != null)
					{
						_dc[i][ag_0[1]] = new IconButton(midlet._con, _dc[i + 1][ag_0[1]].id,
								_dc[i + 1][ag_0[1]].index, ag_0[1], i + 1, ag_0[1], i);
						// 当前点清空图片
						_dc[i + 1][ag_0[1]] = null;
					}
					else
					{
						_dc[i][ag_0[1]] = null;
					}
				}
				else
				{
					_dc[i][ag_0[1]] = null;
				}
			}

			for (i = ag_1[0]; i > 4; i--)
			{
				if (i != 4)
				{
					if (_dc[i - 1][ag_1[1]] != null)
					{
						_dc[i][ag_1[1]] = new IconButton(midlet._con, _dc[i - 1][ag_1[1]].id,
								_dc[i - 1][ag_1[1]].index, ag_1[1], i - 1, ag_1[1], i);
						// 当前点清空图片
						_dc[i - 1][ag_1[1]] = null;
					}
					else
					{
						_dc[i][ag_1[1]] = null;
					}
				}
				else
				{
					_dc[i][ag_1[1]] = null;
				}
			}
		}
		else if (indexY_0 > indexZ && indexY_1 < indexZ)
		{
			for (i = ag_1[0]; i < indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[i + 1][ag_1[1]] != null)
					{
						_dc[i][ag_1[1]] = new IconButton(midlet._con, _dc[i + 1][ag_1[1]].id,
								_dc[i + 1][ag_1[1]].index, ag_1[1], i + 1, ag_1[1], i);
						// 当前点清空图片
						_dc[i + 1][ag_1[1]] = null;
					}
					else
					{
						_dc[i][ag_1[1]] = null;
					}
				}
				else
				{
					_dc[i][ag_1[1]] = null;
				}
			}

			for (i = ag_0[0]; i > 4; i--)
			{
				if (i != 4)
				{
					if (_dc[i - 1][ag_0[1]] != null)
					{
						_dc[i][ag_0[1]] = new IconButton(midlet._con, _dc[i - 1][ag_0[1]].id,
								_dc[i - 1][ag_0[1]].index, ag_0[1], i - 1, ag_0[1], i);
						// 当前点清空图片
						_dc[i - 1][ag_0[1]] = null;
					}
					else
					{
						_dc[i][ag_0[1]] = null;
					}
				}
				else
				{
					_dc[i][ag_0[1]] = null;
				}
			}

		}
	}

	// 第0个模式
	private void Mode_0(IconButton[][] _dc, int[] ag_0, int[] ag_1)
	{
		// Split between columns 4 and 5: for a gap in columns 0 to 4, the tiles right of it up to
		// column 4 move left and column 4 empties. For a gap in column 5 or beyond, the tiles left
		// of it down to column 5 move right and column 5 empties. On one side, the gap nearer the
		// middle is filled first so the other gap stays where it was.
		int i = 0;
		int indexZ = 4, indexX_0 = ag_0[1];
		int indexX_1 = ag_1[1];
		if (indexX_0 <= indexZ && indexX_1 <= indexZ)
		{
			int[] ar_0, ar_1;

			// 排序数组
			if (indexX_0 >= indexX_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			for (i = ar_0[1]; i <= indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[ar_0[0]][i + 1] != null)
					{
						_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i + 1].id,
								_dc[ar_0[0]][i + 1].index, i + 1, ar_0[0], i, ar_0[0]);
						// 当前点清空图片
						_dc[ar_0[0]][i + 1] = null;
					}
					else
					{
						_dc[ar_0[0]][i] = null;
					}
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

			for (i = ar_1[1]; i <= indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[ar_1[0]][i + 1] != null)
					{
						_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i + 1].id,
								_dc[ar_1[0]][i + 1].index, i + 1, ar_1[0], i, ar_1[0]);
						// 当前点清空图片
						_dc[ar_1[0]][i + 1] = null;
					}
					else
					{
						_dc[ar_1[0]][i] = null;
					}
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}

		}
		else if (indexX_0 > indexZ && indexX_1 > indexZ)
		{
			int[] ar_0, ar_1;

			// 排序数组
			if (indexX_0 >= indexX_1)
			{
				ar_0 = ag_0;
				ar_1 = ag_1;
			}
			else
			{
				ar_0 = ag_1;
				ar_1 = ag_0;
			}
			for (i = ar_1[1]; i > indexZ; i--)
			{
				if (i != 5)
				{
					if (_dc[ar_1[0]][i - 1] != null)
					{
						_dc[ar_1[0]][i] = new IconButton(midlet._con, _dc[ar_1[0]][i - 1].id,
								_dc[ar_1[0]][i - 1].index, i - 1, ar_1[0], i, ar_1[0]);
						// 当前点清空图片
						_dc[ar_1[0]][i - 1] = null;
					}
					else
					{
						_dc[ar_1[0]][i] = null;
					}
				}
				else
				{
					_dc[ar_1[0]][i] = null;
				}
			}

			for (i = ar_0[1]; i > indexZ; i--)
			{
				if (i != 5)
				{
					if (_dc[ar_0[0]][i - 1] != null)
					{
						_dc[ar_0[0]][i] = new IconButton(midlet._con, _dc[ar_0[0]][i - 1].id,
								_dc[ar_0[0]][i - 1].index, i - 1, ar_0[0], i, ar_0[0]);
						// 当前点清空图片
						_dc[ar_0[0]][i - 1] = null;
					}
					else
					{
						_dc[ar_0[0]][i] = null;
					}
				}
				else
				{
					_dc[ar_0[0]][i] = null;
				}
			}

		}
		else if (indexX_0 > indexZ && indexX_1 <= indexZ)
		{
			// 向左移位
			for (i = ag_0[1]; i > indexZ; i--)
			{
				if (i != 5)
				{
					if (_dc[ag_0[0]][i - 1] != null)
					{
						_dc[ag_0[0]][i] = new IconButton(midlet._con, _dc[ag_0[0]][i - 1].id,
								_dc[ag_0[0]][i - 1].index, i - 1, ag_0[0], i, ag_0[0]);
						// 当前点清空图片
						_dc[ag_0[0]][i - 1] = null;
					}
					else
					{
						_dc[ag_0[0]][i] = null;
					}
				}
				else
				{
					_dc[ag_0[0]][i] = null;
				}
			}
			// 向右移位
			for (i = ag_1[1]; i <= indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[ag_1[0]][i + 1] != null)
					{
						_dc[ag_1[0]][i] = new IconButton(midlet._con, _dc[ag_1[0]][i + 1].id,
								_dc[ag_1[0]][i + 1].index, i + 1, ag_1[0], i, ag_1[0]);
						// 当前点清空图片
						_dc[ag_1[0]][i + 1] = null;
					}
					else
					{
						_dc[ag_1[0]][i] = null;
					}
				}
				else
				{
					_dc[ag_1[0]][i] = null;
				}
			}
		}
		else if (indexX_0 <= indexZ && indexX_1 > indexZ)
		{
			// 向左移位
			for (i = ag_1[1]; i > indexZ; i--)
			{
				if (i != 5)
				{
					if (_dc[ag_1[0]][i - 1] != null)
					{
						_dc[ag_1[0]][i] = new IconButton(midlet._con, _dc[ag_1[0]][i - 1].id,
								_dc[ag_1[0]][i - 1].index, i - 1, ag_1[0], i, ag_1[0]);
						// 当前点清空图片
						_dc[ag_1[0]][i - 1] = null;
					}
					else
					{
						_dc[ag_1[0]][i] = null;
					}
				}
				else
				{
					_dc[ag_1[0]][i] = null;
				}
			}
			// 向右移位
			for (i = ag_0[1]; i <= indexZ; i++)
			{
				if (i != indexZ)
				{
					if (_dc[ag_0[0]][i + 1] != null)
					{
						_dc[ag_0[0]][i] = new IconButton(midlet._con, _dc[ag_0[0]][i + 1].id,
								_dc[ag_0[0]][i + 1].index, i + 1, ag_0[0], i, ag_0[0]);
						// 当前点清空图片
						_dc[ag_0[0]][i + 1] = null;
					}
					else
					{
						_dc[ag_0[0]][i] = null;
					}
				}
				else
				{
					_dc[ag_0[0]][i] = null;
				}
			}
		}
	}

	// 新的点
	private int[] random_new_point()
	{
		// Start point for a flying tile: x comes from GetRandom(-80, -40) or GetRandom(480, 520),
		// chosen by a coin draw, and y from GetRandom(-80, 340).
		int index = Tools.GetRandom(0, 1);
		int[] temp = new int[2];
		if (index == 0)
		{
			temp[0] = Tools.GetRandom(-80, -40);

		}
		else if (index == 1)
		{
			temp[0] = Tools.GetRandom(480, 520);
		}
		temp[1] = Tools.GetRandom(-80, 340);
		return temp;
	}

	// 初始化游戏数据
	public void _NewGameInit()
	{
		/* 时间 */
		if (Tools.G_model == Tools.GM_GuanKa)
		{
			// Fills the intro panel: the time limit as minutes and seconds (getFM of 90000 gives 1
			// and 30) and a mode badge, then the level number shown from 1 or a difficulty badge;
			// custom boards hide that row.
			int[] data = getFM(llk_Data.GK_Num[now_gk][3]);
			midlet._con.findViewById(R.id.m0_shijian)
					.setBackgroundDrawable(new BitmapDrawable(Shuzi.getshuZiImageBaiFen(_scene._num_1, data[0], data[1])));
			midlet._con.findViewById(R.id.m0_guankamoshi).setBackgroundResource(R.drawable.m_031);
		}
		else if (Tools.G_model == Tools.GM_ZiYouMoShi)
		{
			int[] data = getFM(llk_Data.ZY_num[Tools.difficulty_value][3]);
			midlet._con.findViewById(R.id.m0_shijian)
					.setBackgroundDrawable(new BitmapDrawable(Shuzi.getshuZiImageBaiFen(_scene._num_1, data[0], data[1])));
			midlet._con.findViewById(R.id.m0_guankamoshi).setBackgroundResource(R.drawable.m_032);

		}
		else if (Tools.G_model == Tools.GM_ZiDingYi)
		{
			int[] data = getFM(llk_Data.zd_num[3]);
			midlet._con.findViewById(R.id.m0_shijian)
					.setBackgroundDrawable(new BitmapDrawable(Shuzi.getshuZiImageBaiFen(_scene._num_1, data[0], data[1])));
			midlet._con.findViewById(R.id.m0_guankamoshi).setBackgroundResource(R.drawable.m_033);

		}
		if (Tools.G_model == Tools.GM_GuanKa)
		{
			midlet._con.findViewById(R.id.m0_nandu_guankahao_01).setBackgroundResource(R.drawable.m_001);
			midlet._con.findViewById(R.id.m0_nandu_guankahao).setBackgroundDrawable(new BitmapDrawable(
					Shuzi.getShuZiImageLeft(_scene._num_0, now_gk + 1)));
		}
		else if (Tools.G_model == Tools.GM_ZiYouMoShi)
		{
			midlet._con.findViewById(R.id.m0_nandu_guankahao_01).setBackgroundResource(R.drawable.m_063);
			if (Tools.difficulty_value == Tools.DV_0)
			{
				midlet._con.findViewById(R.id.m0_nandu_guankahao)
						.setBackgroundResource(R.drawable.m_062);

			}
			else if (Tools.difficulty_value == Tools.DV_1)
			{
				midlet._con.findViewById(R.id.m0_nandu_guankahao)
						.setBackgroundResource(R.drawable.m_061);
			}
			else if (Tools.difficulty_value == Tools.DV_2)
			{
				midlet._con.findViewById(R.id.m0_nandu_guankahao)
						.setBackgroundResource(R.drawable.m_060);
			}
		}
		else if (Tools.G_model == Tools.GM_ZiDingYi)
		{
			midlet._con.findViewById(R.id.m0_nandu_guankahao_01).setVisibility(View.INVISIBLE);
			midlet._con.findViewById(R.id.m0_nandu_guankahao).setVisibility(View.INVISIBLE);

		}

		// Closing the intro panel removes it and starts the round through the three-argument
		// initData; until then no new board exists and Control stays in a non-play state.
		midlet._con.findViewById(R.id._close_0).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_tips);
				initData(Tools.G_model, 0, ZiDingYi_data);
			}
		});
	}

	// 暂停菜单UI
	public void _game_meun()
	{
		// Wires the pause menu. Resume removes the panel, adds the time spent in the menu to
		// begin_time and returns to play. The second button hands control back through message
		// 1000 on midlet._con.hl, the third restarts through the intro panel, and the fourth
		// toggles music.
		midlet._con.findViewById(R.id.me_g_00).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				long timecha = _timezanting.getStopTime();
				_tc.begin_time += timecha;
				Control = LK_playGame;
			}
		});

		midlet._con.findViewById(R.id.me_g_01).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				midlet._con.hl.sendEmptyMessage(1000);
			}
		});
		midlet._con.findViewById(R.id.me_g_02).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				// Leaving the menu this way ends its pause clock too, so a later pause starts anew.
				_timezanting.getStopTime();
				initData(Tools.G_model, now_gk);
			}
		});
		ImageButton iv_music = ((ImageButton) midlet._con.findViewById(R.id.me_g_03));
		// The music icon shows the current setting when the menu opens, and the click handler
		// flips it together with playback.
		if (music.IsPlayer)
		{
			iv_music.setBackgroundResource(R.drawable.ic_037);
		}
		else
		{
			iv_music.setBackgroundResource(R.drawable.ic_038);
		}
		iv_music.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (music.IsPlayer)
				{
					v.setBackgroundResource(R.drawable.ic_038);
					music.IsPlayer = false;
					music.stopMusic();
				}
				else
				{
					music.IsPlayer = true;
					music.playMusic();
					v.setBackgroundResource(R.drawable.ic_037);
				}
			}
		});
	}

	public void _game_shibai()
	{
		// Fills the failure panel. Level and free play show this score and the stored best, which
		// upData has already updated before posting. Custom boards hide both and show only this
		// score in the other slot. Retry reuses now_gk, and the main-menu button goes through
		// message 1000.
		if (Tools.G_model == Tools.GM_GuanKa || Tools.G_model == Tools.GM_ZiYouMoShi)
		{
			midlet._con.findViewById(R.id.m6_bencideifen_num_1).setVisibility(View.INVISIBLE);
			midlet._con.findViewById(R.id.m6_bencideifen_1).setVisibility(View.INVISIBLE);
			setNumToFen(integral, ((ImageView) midlet._con.findViewById(R.id.m6_bencideifen_num)), _scene._num_0);
			setNumToFen(_BenGuanZuiGaoFen, ((ImageView) midlet._con.findViewById(R.id.m6_benguanzuigaofen_num)),
					_scene._num_0);
		}
		else if (Tools.G_model == Tools.GM_ZiDingYi)
		{
			midlet._con.findViewById(R.id.m6_bencideifen_num).setVisibility(View.INVISIBLE);
			midlet._con.findViewById(R.id.m6_bencideifen).setVisibility(View.INVISIBLE);
			midlet._con.findViewById(R.id.m6_benguanzuigaofen).setVisibility(View.INVISIBLE);
			midlet._con.findViewById(R.id.m6_benguanzuigaofen_num).setVisibility(View.INVISIBLE);
			setNumToFen(integral, ((ImageView) midlet._con.findViewById(R.id.m6_bencideifen_num_1)), _scene._num_0);

		}

		midlet._con.findViewById(R.id.m6_zaiwanyici).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				initData(Tools.G_model, now_gk);
			}
		});

		midlet._con.findViewById(R.id.m6_zhucaidan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				midlet._con.hl.sendEmptyMessage(1000);
			}
		});

	}

	public void _Zd_win()
	{
		// 本次耗时
		setNumToTime(this._haoshi, ((ImageView) midlet._con.findViewById(R.id.m5_bencideifen_num)));
		/* 本次关卡最高分 */
		setNumToFen(integral, ((ImageView) midlet._con.findViewById(R.id.m5_benguanzuigaofen_num)), _scene._num_0);
		// Retry rebuilds the board, and for custom boards that means the same ZiDingYi_data
		// layout, freshly shuffled.
		midlet._con.findViewById(R.id.m5_zaiwanyici).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				initData(Tools.G_model, now_gk);
			}
		});

		midlet._con.findViewById(R.id.m5_zhucaidan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				midlet._con.hl.sendEmptyMessage(1000);
			}
		});
	}

	/**
	 * Best score and best time stored for this mode and level, loaded by upData when a round ends
	 * and shown on the result panels; a stored best time of 0 counts as none.
	 */
	public int _BenGuanZuiGaoFen;
	public int _benguanZuiDuanHaoShi;
	/* 总得分 */
	public int _ZongFen;

	/**
	 * Renders a millisecond count as minutes and seconds using the scene's _num_1 digit images.
	 */
	public void setNumToTime(int No, ImageView iv)
	{
		int[] data = getFM(No);
		iv.setBackgroundDrawable(new BitmapDrawable(Shuzi.getshuZiImageBaiFen(_scene._num_1, data[0], data[1])));
	}

	public void setNumToFen(int No, ImageView iv, Bitmap[] bitmap)
	{
		iv.setBackgroundDrawable(new BitmapDrawable(Shuzi.getShuZiImageLeft(bitmap, No)));
	}

	public void _Zy_Win()
	{
		// Free-play win panel: this time, best time, best score and this score, all brought up to
		// date by upData before the message was posted.
		setNumToTime(this._haoshi, ((ImageView) midlet._con.findViewById(R.id.m4_bencihaoshi_num)));
		setNumToTime(this._benguanZuiDuanHaoShi, ((ImageView) midlet._con.findViewById(R.id.m4_zuiduanhaoshi_num)));
		setNumToFen(this._BenGuanZuiGaoFen, ((ImageView) midlet._con.findViewById(R.id.m4_benguanzuigaofen_num)),
				this._scene._num_0);
		setNumToFen(this.integral, ((ImageView) midlet._con.findViewById(R.id.m4_bencideifen_num)), this._scene._num_0);
		midlet._con.findViewById(R.id.m4_zaiwanyici).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				initData(Tools.G_model, now_gk);
			}
		});

		midlet._con.findViewById(R.id.m4_zhucaidan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				midlet._con.hl.sendEmptyMessage(1000);
			}
		});
	}

	public void _GK_win()
	{
		// Level win panel, which also shows the total score. Next level advances now_gk, then
		// restarts through the intro panel.
		midlet._con.findViewById(R.id.m2_shengliwenzi).startAnimation(AnimationUtils.loadAnimation(
				midlet._con, R.anim.shengli_suoxiao));
		setNumToTime(_haoshi, ((ImageView) midlet._con.findViewById(R.id.m2_bencihaoshi_num)));
		setNumToTime(_benguanZuiDuanHaoShi, ((ImageView) midlet._con.findViewById(R.id.m2_zuiduanhaoshi_num)));
		setNumToFen(_BenGuanZuiGaoFen, ((ImageView) midlet._con.findViewById(R.id.m2_benguanzuigaofen_num)),
				_scene._num_0);
		setNumToFen(integral, ((ImageView) midlet._con.findViewById(R.id.m2_bencideifen_num)), _scene._num_0);
		setNumToFen(_ZongFen, ((ImageView) midlet._con.findViewById(R.id.m2_youxizongdeifen_num)), _scene._num_0);
		midlet._con.findViewById(R.id.m2_zaiwanyici).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				initData(Tools.G_model, now_gk);
			}
		});
		midlet._con.findViewById(R.id.m2_zhucaidan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				midlet._con.hl.sendEmptyMessage(1000);
			}
		});
		midlet._con.findViewById(R.id.m2_xiayiguan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				midlet._con.gameGroup.removeView(_menu);
				now_gk++;
				initData(Tools.G_model, now_gk);
			}
		});
		// The next-level button is hidden on the last level: with 20 levels, finishing index 19
		// gives 20 >= 20.
		if (now_gk + 1 >= llk_Data.GK_Num.length)
			midlet._con.findViewById(R.id.m2_xiayiguan).setVisibility(View.INVISIBLE);
	}

	// 数字（时间）转换为字数组 00 分00秒
	public int[] getFM(int time)
	{
		// Splits milliseconds into whole minutes and remaining seconds, dropping the fraction;
		// 125500 ms gives {2, 5}.
		int fen = 0;
		int miao = 0;
		int i = time / 1000;
		miao = i % 60;
		fen = i / 60;
		int[] data = { fen, miao };
		return data;
	}

	/**
	 * 连连看版本一 图标定制 定义一个地图需要多少定义图片 需要定义一些移动效果
	 * 
	 */
	class IconButton
	{

		// 实例变量
		ImageView d; // 图片
		/**
		 * Index into _scene.icon and the matching key: two tiles pair only when their ids are
		 * equal. 32 marks an obstacle, and 30, 31 and 33 carry items.
		 */
		public int id = 0; // 是哪个图标
		/**
		 * pt_linkData row the tile was dealt from, carried along whenever a tile is rebuilt in a
		 * new cell.
		 */
		public int index = 0;// 当前图标所在 索引
		/**
		 * Cells as column (X) and row (Y). now is where the tile is placed and drawn from; goal is
		 * where it should end; the two differ only until startAnimation runs.
		 */
		private int goalX_index = 0;// 最后位置
		private int goalY_index = 0;
		private int now_X_index = 0; // 最初位置
		private int now_Y_index = 0;
		/**
		 * Duration passed to myAnimation for rule shifts and reshuffles.
		 */
		public int animationTime = 200; // 动画执行时间
		/* 备用的 */
		public int x, y;
		/**
		 * Touch rectangle, one scene cell in size, at the tile's current pixel position.
		 */
		Rect r;
		myAnimation mya;

		/**
		 * The tile is placed at its now cell; the goal cell only matters once startAnimation is
		 * called.
		 */
		public IconButton(Context context, int id, int index, int nowx, int nowy, int goalx, int goaly)
		{
			this.id = id;
			this.index = index;
			now_X_index = nowx;
			now_Y_index = nowy;
			goalX_index = goalx;
			goalY_index = goaly;
			x = QP_X + now_X_index * JG_X;
			y = QP_Y + now_Y_index * JG_Y;
			r = new Rect(x, y, x + _scene.k_w, y + _scene.k_h);
		}

		public void clear()
		{
		}

		// 设置一个动画
		public myAnimation setStartMyAnimation(myAnimation mya)
		{
			// Stores the animation and returns it so the caller can configure and start it in one
			// chain; while it is set, drawing follows it instead of the fixed position.
			this.mya = mya;
			return this.mya;
		}

		// 设置一个点
		public void setPoint(int x, int y)
		{
			this.x = x;
			this.y = y;
			r = new Rect(x, y, x + _scene.k_w, y + _scene.k_h);
		}

		// 开始动画
		public void startAnimation()
		{
			// Starts a parabolic glide from the now cell's pixels to the goal's, then adopts the
			// goal at once. Position and touch rectangle jump ahead, and only the picture follows
			// the animation. A second call without a new goal does nothing.
			if (now_X_index != goalX_index || now_Y_index != goalY_index)
			{
				// 进行移动动画
				int[] temp_0 = { QP_X + now_X_index * JG_X, QP_Y + now_Y_index * JG_Y };
				int[] temp_1 = { QP_X + goalX_index * JG_X, QP_Y + goalY_index * JG_Y };
				this.setStartMyAnimation(new myAnimation(myAnimation.抛物线运动)).set(0, temp_0, temp_1,
						animationTime).start();
				now_X_index = goalX_index;
				now_Y_index = goalY_index;
				x = QP_X + now_X_index * JG_X;
				y = QP_Y + now_Y_index * JG_Y;
				r = new Rect(x, y, x + _scene.k_w, y + _scene.k_h);
			}
		}

		/**
		 * 是否运行
		 * 
		 * @return
		 * 
		 */
		public boolean isRunning()
		{
			// True while an animation is attached; drawing detaches it once it reports IsOver.
			return mya != null;
		}

		// 绘制方法
		public void drawing(Canvas g, Paint p)
		{
			// When idle the tile is drawn at its stored position, otherwise at the animation's
			// current point. The animation is dropped after the frame in which it ends, so that
			// last frame still uses its point.
			if (mya == null)
			{
				g.drawBitmap(_scene.icon[id], x, y, null);
			}
			else
			{
				if (mya != null)
				{
					g.drawBitmap(_scene.icon[id], mya.nowx, mya.nowy, null);
				}

				if (mya.IsOver)
				{
					mya = null;
				}
			}
		}

		public boolean isContains(float px, float py)
		{
			return this.r.contains((int) px, (int) py);
		}

		public boolean isContains(float px, float py, float more)
		{
			// Hit test enlarged by more pixels on every side, letting a finger drift a little
			// before a press counts as left.
			Rect temp = new Rect((int) (r.left - more), (int) (r.top - more), (int) (r.right + more),
					(int) (r.bottom + more));
			return temp.contains((int) px, (int) py);
		}

	}

	/** 闪动的框 */
	class shankuang
	{
		private Bitmap[] bm;
		public boolean isvisible = false;
		public int tempCounter;

		public shankuang(Bitmap[] bm, boolean isvisible)
		{
			this.bm = bm;
			this.isvisible = isvisible;
		}

		public void drawing(Canvas g, int x, int y)
		{
			if (isvisible)
			{
				// Steps one picture every 3 draws. With two bitmaps, counts 0 to 2 show the first
				// and 3 to 5 the second; at 6 the index would be 2, so both reset. The frame is
				// drawn 2 pixels up and left so it surrounds the cell.
				int index = tempCounter / 3;
				if (index > bm.length - 1)
				{
					index = 0;
					tempCounter = 0;
				}
				g.drawBitmap(bm[index], x - 2, y - 2, null);
				tempCounter++;
			}
		}
	}

	/**
	 * Pictures for both blinking frames, loaded in the constructor.
	 */
	public Bitmap[] BMshankuang;

	/**
	 * 暂停计时器
	 * 
	 * 
	 */
	class timeZanTing
	{
		/**
		 * True while a pause is being timed; init ignores repeated calls so the earliest start
		 * time is kept.
		 */
		boolean IsZanTing = false;
		// 记录当前时间
		private long zantingtime = 0;
		// 是否为游戏暂停
		boolean IsGameZanTing = false;

		public timeZanTing()
		{
		}

		/**
		 * 显示 其实就是设置 当前时间 和控制标识
		 * 
		 * 
		 */
		public void init()
		{
			// Example: init at 10000 ms and again at 12000 ms keeps 10000.
			if (!IsZanTing)
			{
				zantingtime = System.currentTimeMillis();
				IsZanTing = true;
			}
		}

		/**
		 * 设置一下是否是游戏状态
		 * 
		 */
		public void SetIsGameZanTing()
		{
			// Marks the pause as coming from stop(), which start() requires before it adjusts the
			// clock.
			this.IsGameZanTing = true;
			init();
		}

		// 在手机暂停状态下调用
		public long getStopTime()
		{
			// Ends the pause and returns its length, or 0 when none was timed: started at 10000
			// and read at 13500 gives 3500, and an immediate second read gives 0. It also clears
			// the flag set by SetIsGameZanTing.
			if (IsGameZanTing)
			{
				IsGameZanTing = false;
			}
			long R = 0;
			if (IsZanTing)
			{
				IsZanTing = false;
				R = (System.currentTimeMillis() - zantingtime);
			}
			return R;
		}
	}

	timeZanTing _timezanting;

	/**
	 * 时间 专用 控制
	 * 
	 * 
	 */
	class timecao
	{
		/**
		 * Time limit in milliseconds, which is also the full bar's length in time.
		 */
		private long rec_altogether_time = 0;// 记录时间总和
		/**
		 * When the round started, pushed later by every pause so that elapsed time leaves pauses
		 * out.
		 */
		private long begin_time = 0;// 记录开始时间
		/**
		 * Phase: 0 before the countdown (bar drawn but not advanced), 1 counting down, 2 failure
		 * animation, 3 win bonus; IsGameFail and drawing branch on it.
		 */
		private int counter = 0;// 控制后边执行的数据
		Bitmap[] bitmap;
		public int _wait = 0;// 等待数据
		public int _suojian = 0;// 锁键数据
		public int _baoza = 0;// 爆炸数据
		int x_num = 0;// 填充数据
		/**
		 * Frame counter shared by the bar's head cycle while counting and by the failure
		 * animation, which upData restarts at 0.
		 */
		public int Tcount = 0;

		// 电在某张图片的位置
		public int[][] fram = {
				// 等待动画
				{ 0 },
				// 锁键动画
				{ 2, 3 },

				// 等待动画
				{ 0 },
				// 爆炸动画
				{ 2, 3 },
				{ 2, 3 }, { 2, 3 }, { 2, 3 } };
		/**
		 * For each failure frame, the pictures listed in fram are drawn at these offsets from the
		 * bar's head; both tables hold seven frames and must stay the same length.
		 */
		public int[][][] _point = {
		// 等待
				{ { 0, 0 } },
				// 锁键
				{ { 0, 0 }, { 48, 16 } },

				// 等待
				{ { 0, 0 } },
				// 爆炸
				{ { 0, 0 }, { 51, 18 } }, { { 0, 0 }, { 54, 15 } }, { { 0, 0 }, { 52, 12 } },
				{ { 0, 0 }, { 49, 13 } } };

		// 总共进度长度
		float getW;

		/**
		 * x_num copies of bitmap[4] fill the bar's width; integer division drops any partial copy.
		 */
		public timecao(Bitmap[] bm, long time, int _dc)
		{
			bitmap = bm;
			rec_altogether_time = time;
			counter = _dc;
			getW = Define._timecaoW;
			x_num = Define._timecaoW / bm[4].getWidth();
		}

		public void setControl(int _dc)
		{
			counter = _dc;
		}

		/**
		 * Time elapsed since begin_time, pauses excluded as long as begin_time was shifted for
		 * them.
		 */
		public long getHaoShi()
		{
			return System.currentTimeMillis() - begin_time;
		}

		// 控制方法
		public boolean IsGameFail()
		{
			// Advances the bar one step per call and returns true when the current phase ends. In
			// phase 1 that is the timeout. In phase 2 it is the seventh call: Tcount runs from 1
			// to 6, then 7 resets it. In phase 3 it is when the bonus has used up the limit.
			boolean R = false;
			if (counter == 1)// ---------------绘制时间-------------------
			{
				long timecha = System.currentTimeMillis() - begin_time;
				if (timecha < rec_altogether_time)
				{
					if (counter == 1)
					{
						getW = getW(-1);
					}
				}
				else
				{
					// *********触发事件 : 输掉游戏**************
					R = true;
				}
			}
			else if (counter == 2)// ---------------输掉游戏-------------------
			{
				Tcount++;
				if (Tcount > fram.length - 1)
				{
					Tcount = 0;
					// *********触发事件 : 游戏完成**************
					R = true;
				}
			}
			else if (counter == 3)
			{
				// Win bonus: each call moves the elapsed time 2000 ms on and adds one point until
				// the limit is reached. Example: limit 60000 and 40000 elapsed at the win gives 10
				// calls, 10 points, and the bar shrinking to zero.
				nowtimecha += 2000;
				if (nowtimecha > rec_altogether_time)
				{
					nowtimecha = rec_altogether_time;
				}
				getW = getW(nowtimecha);
				// 剩余时间换算为分数并播放声音
				integral += 1;
				music.soundClass.PlaySound(SoundClass.m_01, 0);
				if (nowtimecha == rec_altogether_time)
				{
					R = true;
				}
			}
			return R;
		}

		public long nowtimecha = 0;// 当前时间
		// 设置开始时间
		public void setbeginTime(long settime)
		{
			// The bar is reset to full width here, since elapsed time is now zero.
			begin_time = settime;
			getW = getW(-1);
		}

		// 画图片
		public void drawing(Canvas g, Paint p)
		{
			// 1:开始动画
			// 1 : 绘制 中间的连许
			// 2:等待动画
			if (counter == 0 || counter == 1)
			{
				// The bar is tiled from bitmap[4] at x 67 and clipped to the current width. Its
				// head rides on the right end and alternates between bitmap[0] and bitmap[1] every
				// three frames.
				g.save();
				g.clipRect(67, 16, 67 + getW, 30);
				for (int i = 0; i < x_num; i++)
				{
					// 绘制时间进度条
					g.drawBitmap(bitmap[4], i * bitmap[4].getWidth() + 67, 18, null);
				}
				g.restore();

				// 绘制进度条头部
				int index = Tcount / 3;
				if (index == 0)
				{
					// 绘制头部
					g.drawBitmap(bitmap[index], 67 + getW - 20, -2, null);
				}
				else if (index == 1)
				{
					// 绘制头部
					g.drawBitmap(bitmap[index], 67 + getW - 20, -2, null);
				}
				else
				{
					// 绘制头部
					g.drawBitmap(bitmap[0], 67 + getW - 20, -2, null);
					Tcount = 0;
				}
				Tcount++;
			}
			else if (counter == 2)
			{
				// Draws the current failure frame's pieces at the head of the bar.
				for (int i = 0; i < fram[Tcount].length; i++)
				{
					// 根据当前图片
					g.drawBitmap(bitmap[fram[Tcount][i]], 67 + getW - 20 + _point[Tcount][i][0], _point[Tcount][i][1]
							- 2, null);
				}
			}
			else if (counter == 3)
			{
				// 绘制爆点动画
				g.save();
				g.clipRect(67, 16, 67 + getW, 30);
				for (int i = 0; i < x_num; i++)
				{
					// 绘制时间进度条
					g.drawBitmap(bitmap[4], i * bitmap[4].getWidth() + 67, 18, null);
				}
				g.restore();

				// 绘制头部
				g.drawBitmap(bitmap[1], 67 + getW - 20, -2, null);
			}
		}

		// 根据时间之差 和 邻界 算出 currentW
		public float getW(long cha)
		{
			// Width of the remaining bar: full width minus the share of time used. An argument of
			// -1 first refreshes nowtimecha from the clock, and any other argument leaves
			// nowtimecha as it is. Example: width 300, limit 60000 and 15000 elapsed give 300 - 75
			// = 225.
			if (cha == -1)
			{
				nowtimecha = System.currentTimeMillis() - begin_time;
			}
			float w = (float) (Define._timecaoW - (Define._timecaoW * nowtimecha * 1.0 / rec_altogether_time));
			return w;
		}
	}

}
