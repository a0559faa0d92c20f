/*
 * Wraps one private SharedPreferences file, DATA_PREF, for the game's saved integers: plain
 * key-value pairs through saveNum and loadNum, and scores through saveScore and loadScore, which
 * build a composite key from the game mode, a type string and a number. Each write is committed
 * straight away, and every read returns 0 for a key never stored.
 */
package dorverel.main;

import android.content.Context;
import android.content.SharedPreferences;

import dorverel.Tools.Tools;

public class _llkData_Preferences 
{
	 // 偏好文件的名称
    public static final String PREFNAME = "DATA_PREF";
    public static String _GK = "_GK";	//经典模式
    public static String _Zi = "_Zi";	//自定义模式
	public static String _Zd = "_ZD";
	public static String _ZF = "_ZF";
	public static String _guan_hao = "_gk_hao";	//已解锁关卡号
	public static String time = "time";
	public static String fen = "fen";
	
    /**
     * 保存
     * @param context 上下文
     * @param key 键
     * @param value 数据
     */
    public static void saveNum(Context context, String key, int value)
    {
    	SharedPreferences sp = context.getSharedPreferences(PREFNAME,
    			Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
    	ed.putInt(key, value);
    	// commit writes synchronously, so a loadNum right after sees the value.
    	ed.commit();
    }
    
   /**
    * 读取
    * @param context 上下文
    * @param key 键
    * @return 数据 int 
    */
   public static int loadNum(Context context, String key)
   {
   	 SharedPreferences sp = context.getSharedPreferences(PREFNAME,
		     Context.MODE_PRIVATE);
	  return sp.getInt(key, 0);
   }
  
   /**
    * 清除数据
    * @param context 上下文
    */
  public static void clear(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFNAME,Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.clear();
		ed.commit();
	  }
  
  public static void saveScore(Context context, int model, String type, int fenshu_shijian, int num){
	  SharedPreferences sp = context.getSharedPreferences(PREFNAME,
		     Context.MODE_PRIVATE);
	  SharedPreferences.Editor ed = sp.edit();
	  String  GameModel = "";
	  // The key joins the mode prefix, type and number with a bar; e.g. GM_GuanKa, type "fen" and
	  // 3 store under "_GK|fen|3".
	  if(model == Tools.GM_GuanKa) GameModel = _GK;
	  else if(model == Tools.GM_ZiDingYi) GameModel = _Zi;
	  else if(model == Tools.GM_ZiYouMoShi) GameModel = _Zd;
	  //最终记录的值
	  ed.putInt(GameModel+"|"+ type +"|"+ fenshu_shijian, num);
	  ed.commit();
  }
  
  //读取指定模式、类型下的记录
  public static int loadScore(Context context, int model, String type, int fenshu_shijian){
	  SharedPreferences sp = context.getSharedPreferences(PREFNAME,
		     Context.MODE_PRIVATE);
	  String GameModel = "";
	if(model == Tools.GM_GuanKa) GameModel = _GK;
	else if(model == Tools.GM_ZiDingYi) GameModel = _Zi;
	else if(model == Tools.GM_ZiYouMoShi) GameModel = _Zd;
	  // Builds the same key as saveScore, so equal arguments read back the stored number, or 0 if
	  // none was saved.
	  return sp.getInt(GameModel+"|"+ type +"|"+ fenshu_shijian, 0);
  }
}
