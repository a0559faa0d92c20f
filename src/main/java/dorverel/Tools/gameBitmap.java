/*
 * Decodes images from a packed raw resource: a big-endian int count, then for each image an int
 * byte length followed by that many encoded bytes, which BitmapFactory turns into a Bitmap. The
 * constructor decodes every entry into Im, while creatImageArray and creatImage decode only a
 * range through readByteArrayOffset. Two static helpers draw a watermark onto a copy of a bitmap
 * and decode a single unpacked image resource.
 */
package dorverel.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class gameBitmap 
{
	protected Bitmap [] Im;
	public gameBitmap(Context _context,int c_ID)
	{
		try
		{
			// If reading fails, the stack trace is printed and Im stays null, so getBitmap returns
			// null.
			byte [][] data = readByteArray(_context, c_ID);
			Im = new Bitmap[data.length];
			for(int i = 0 ; i < Im.length ; i++)
			{
				// decodeByteArray returns null for bytes it cannot decode, so entries of Im may be
				// null.
				Im[i] = BitmapFactory.decodeByteArray(data[i], 0, data[i].length);
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		} 
	}
	public Bitmap[] getBitmap()
	{
		return Im;
	}
	public gameBitmap(){}
	/**
	 * 创建Bitmap数组
	 * @param _context 上下文
	 * @param c_ID ID
	 * @param offset 从第几个图开始
	 * @param length 多少长度
	 */
	public Bitmap [] creatImageArray(Context _context,int c_ID,int offset,int length)
	{
		try
		{
			byte [][] temp = readByteArrayOffset(_context, c_ID,offset,length);
			// Null means the resource holds fewer than offset+length images; offset 2 with length
			// 3 needs at least 5.
			if (temp == null) return null;
			Bitmap [] bitmaps = new Bitmap[temp.length];
			for(int i = 0 ; i < bitmaps.length ; i++)
			{
				bitmaps[i] = BitmapFactory.decodeByteArray(temp[i], 0, temp[i].length);
			}
			return bitmaps;
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null; 	
	}
	/**
	 * 创建图片
	 * @param _context 上下文
	 * @param c_ID ID
	 * @param index 第几个图
	 */
	public Bitmap creatImage(Context _context,int c_ID,int index)
	{
		try
		{
			byte [][] temp = readByteArrayOffset(_context, c_ID,index,1);
			if (temp == null) return null;
			Bitmap [] im = new Bitmap[temp.length];
			for(int i = 0 ; i < im.length ; i++)
			{
				im[i] = BitmapFactory.decodeByteArray(temp[i], 0, temp[i].length);
			}
			return im[0];
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}	
		return null;	
	}
	private byte[][] readByteArray(Context _context,int c_ID) throws IOException
	{
		InputStream input = _context.getResources().openRawResource(c_ID);
		DataInputStream dis = new DataInputStream(input);
		byte [][] Data = new byte[dis.readInt()][];
		for(int i = 0 ; i < Data.length ; i++)
		{
			byte [] d = new byte[dis.readInt()];
			dis.readFully(d);
			Data[i] = d;
		}
		dis.close();
		return Data;
	}
	/**
	 * 获取图片的二维数组
	 * @param context 资源
	 * @param res_id 资源ID
	 * @param offset 偏移量
	 * @param length 取图的个数
	 * @return 图片二维数组
	 * @throws IOException 读取图片异常
	 */
	private byte[][] readByteArrayOffset(Context context, int res_id, int offset, int length) throws IOException
	{
		InputStream input 	= context.getResources().openRawResource(res_id);
		DataInputStream dis	= new DataInputStream(input);
		
		int Image_Length 	= dis.readInt();
		byte [][] Data;
		// Entries before offset are skipped by their size, the wanted ones are read in order into
		// Data starting at slot 0, and the method returns right after the last wanted entry,
		// leaving the rest unread.
		if(Image_Length>= offset+length) 
		{	
			Data = new byte[length][];
			for(int i = 0 ; i < Image_Length ; i++)
			{
				int size = dis.readInt();
				if(i >= offset)//如果超过开始长度
				{
					//创建数组
					byte [] data = new byte[size];
					dis.readFully(data);
					Data[i - offset] = data;
					
					if(i == offset + length - 1)
					{
						dis.close();
						return Data;
					}
				}
				else
				{
					dis.skip(size);
				}
			}
		}
		else
		{
			dis.close();
			return null;	
		}
		dis.close();
		return Data;
	}
	/**
	 * 加水印
	 * @param src		原图
	 * @param watermark	水印
	 * @param x			水x坐标
	 * @param y			水y坐标
	 * @param trans		透明度值
	 * @return			加水印后的图片(用后释放)
	 */
	public static Bitmap createWatermark(Bitmap src, Bitmap watermark,int x,int y, int trans) {
	    if (src == null)
	    {
	        return null;
	    }
	    else
	    {
		    int w = src.getWidth();
		    int h = src.getHeight();
		    Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888 );// 创建一个新的和SRC长度宽度一样的位图
		    Canvas cv = new Canvas( newb );//将该图片作为画布
		    cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src
		    Paint p= new Paint();
		    // trans is the Paint alpha, from 0 for fully transparent to 255 for opaque, and
		    // applies only to the watermark; src is copied at full opacity.
		    p.setAlpha(trans);
		    cv.drawBitmap(watermark, x, y, p);// 在x，y处画入水印
		    cv.save( Canvas.ALL_SAVE_FLAG );// 保存
		    cv.restore();// 存储
		    return newb;
	    }
	}
	public static Bitmap loadBitmap(Context _context, int ID)
	{
		InputStream input = _context.getResources().openRawResource(ID);
		// Unlike the packed loaders, this decodes the whole stream as a single image.
		Bitmap bitmap = BitmapFactory.decodeStream(input, null, new BitmapFactory.Options());
		try
		{
			input.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;

	}
}
