/*
 * Runs a pooled particle effect: particles wait in death, sendEffect moves them into alive with a
 * start point, a random speed and a random image, run advances and retires them, and paint draws
 * them. The n particles made in the constructor are recycled, so at most n are alive at once. stop
 * only blocks new launches; reset and relive allow them again.
 */
package dorverel.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Vector;

public class effect {
	Matrix mar = new Matrix();
	Bitmap[] snow;
	Vector<Lz> alive;
	Vector<Lz> death;
	int sizeNum;
	boolean isalive;
	public effect(Context context,Bitmap[] snow,int n) {
		super();
		this.snow=snow;
		sizeNum=this.snow.length-1;
		alive=new Vector<Lz>();
		death=new Vector<Lz>();
		for(int i=0;i<n;i++)
	    {
	    	death.addElement(new Lz());
	    }
	   isalive=true;
	}
	public void clear()
	{
		alive.removeAllElements();
		death.removeAllElements();
		alive=null;
		alive=null;
		this.snow=null;
	}
    public void reset(){
    	isalive=true;
    	Lz p=null;int i=0;
    	// i stays 0, so each pass removes the current head until alive is empty.
    	while(alive.size()>0)
		{
			p=alive.remove(i);	
			death.addElement(p);
		}
    }
    public void sendEffect(int n,float left,float top){//发射雪花
    	if(!isalive)return;
    	Lz templz=null;
    	int ss=death.size();
    	if(ss>0)
    	{
    		int nn=0;
	    	int i=0;
	       	// Always takes the head of death; the loop ends after n launches or when the pool runs
	       	// out.
	       	while(death.size()>0)
	    	{
	    		templz=death.elementAt(i);
	    		templz.left=left;
	    		templz.now_x=left;
	    		templz.top=top;
	    		templz.now_y=top;
	    		templz.life=400;
	    		// Speeds are multiples of 10 from -90 to 90 pixels per second, since Lz.run
	    		// divides elapsed milliseconds by 1000.
	    		int tx=Tools.GetRandom(-9, 9)*10;
	    		int ty=Tools.GetRandom(-9, 9)*10;
	    		templz.setSpeed(tx, ty);	    		
				templz.setCreateTime(System.currentTimeMillis());
				templz.setVisible(true);
				templz.size=Tools.GetRandom(0, sizeNum);
				alive.addElement(templz);
				death.removeElementAt(i);
	    		nn++;
	    		if(nn>=n) return;
	    	}
       	}
    }
    public void run()
    {
    	for(int i=0;i<alive.size();i++)
    	{
    		Lz templz=alive.elementAt(i);
    		if(templz.run())
    		{
    			death.addElement(templz);
    			alive.removeElementAt(i);
    		    	// Stepping back keeps the element that slid into slot i from being skipped.
    		    	i--;
    		}
    	}
    } 
    public void stop(){
    	isalive=false;
    }
    void ReleaseV(Vector<?> v)
	{
		if(v!=null){
			v.removeAllElements();
		}
	}	
    public void Release()
    {
    	snow=null;
    	ReleaseV(alive);
    	ReleaseV(death);
    }
	public void paint(Canvas g,Paint p){
		for(int i=0;i<alive.size();i++)
		{
			Lz templz=alive.elementAt(i);
			templz.paint(g,p);
		}
	}
	public void relive(){
		isalive=true;
	}
	class Lz{
//		坐标点、速度、生命值、生命开始时间、可见度、当前色彩。
		public float left;
		public float top;
		public float x_speed;
		public float y_speed;
		public long life = 0;
		private float now_x;
		private float now_y;
		public long CreateTime = 0;
		public boolean IsVisible;
		int size;
		public int alpha;
		public Bitmap _bm;		
		public Lz()
		{
		}
		public void setSpeed(float x,float y)
		{
			x_speed = x;  
			y_speed = y;
		}
		public void setCreateTime(long CreateTime)
		{
			this.CreateTime = CreateTime;
		}
		public void setVisible(boolean visible)
		{
			IsVisible = visible;
		}
		public boolean run()
		{
			// Position moves linearly with elapsed time and alpha fades from 255 to 0 over life:
			// with life 400, at 100 ms alpha is 255*300/400 = 191 and an x_speed of 50 has moved 5
			// pixels. Once past life, the particle reports that it has ended.
			int cha=(int) (System.currentTimeMillis()-CreateTime);
			if(cha>life)return true;
			now_x=left+x_speed*cha/1000;
			now_y=top+y_speed*cha/1000;
			alpha=(int)(255L*(life-cha)/life);
			return false;
		}
		public void paint(Canvas g,Paint p)
		{
			if(IsVisible){
			p.setAlpha(alpha);
			g.drawBitmap(snow[size], now_x, now_y, p);
			}
		}
		
	}
	

}
