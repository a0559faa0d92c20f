/*
 * Loads a sprite description as a four-level int array from a raw resource. Every count and value
 * is a 16-bit big-endian number, and each level starts with its element count. getImageNum reads
 * Data[0][0][0][0], while getSpriteFram and getSpriteAction return the blocks at indexes 1 and 2,
 * the same indexes held in frame and act.
 */
package dorverel.Tools;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class gameSprite {
	public static int frame = 1;    //精灵帧偏移量
	public static int act   = 2; //精灵动作块偏移量
	public int [][][][] Data;//数据
	public gameSprite(Context _context,int c_ID)
	{
		try {
			// If reading fails, Data stays null and every getter throws.
			Data = readIntArray(_context, c_ID);
		} catch (IOException e) {
			System.out.println(e.getMessage() + "解析.st文件出错");
			e.printStackTrace();
		}	
	}
	public int getImageNum()
	{
		return Data[0][0][0][0];
	}
	public int [][][] getSpriteAction()
	{
		return Data[2];
	}
	
	public int [][][] getSpriteFram()
	{
		return Data[1];
	}
	 private int [][][][] readIntArray(Context _context,int c_ID) throws IOException
	 {
		 InputStream input = _context.getResources().openRawResource(c_ID);
		 DataInputStream stream = new DataInputStream(input);
		 byte values_hi = stream.readByte();  
		 byte values_lo = stream.readByte();
		 // The high byte keeps its sign, so bytes 0x01 and 0xF4 give 500 but 0xFF and 0xFE give
		 // -2.
		 int [][][][] result = new int[((values_hi << 8) | (values_lo & 0xFF))][][][];
		 for(int i = 0 ; i < result.length ; i++)
		 {
			 values_hi = stream.readByte();  
			 values_lo = stream.readByte();
			 result[i] = new int[((values_hi << 8) | (values_lo & 0xFF))][][];
			 for(int k = 0 ; k < result[i].length; k++)
			 {
				 values_hi = stream.readByte();  
				 values_lo = stream.readByte();
				 result[i][k] = new int[((values_hi << 8) | (values_lo & 0xFF))][];
				 for(int u = 0; u < result[i][k].length ; u++)
				 {
					 values_hi = stream.readByte();  
					 values_lo = stream.readByte();
					 
					 result[i][k][u] = new int[((values_hi << 8) | (values_lo & 0xFF))];
					 for(int m = 0; m < result[i][k][u].length ; m++)
					 {
						 values_hi = stream.readByte();  
						 values_lo = stream.readByte();
						 result[i][k][u][m] = ((values_hi << 8) | (values_lo & 0xFF));
					 }
				 }
			 }
		 }
		 stream.close();
		 return result;
	 }
}
