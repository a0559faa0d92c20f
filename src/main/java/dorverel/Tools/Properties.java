/*
 * Reads a key=value text resource into a hashtable and gives typed lookups over it. read decodes
 * the stream two bytes per character and stores each line split at its first '='. It stops at a
 * "#end" line or when reading fails, which includes reaching the end of the stream. The read*
 * methods then fetch a value by key and parse it.
 */
package dorverel.Tools;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Properties  extends Hashtable<Object,Object>{
	//属性
	private static final long serialVersionUID = 1L;
	static Properties self=new Properties();
	//方法
	public Properties(){
		
	}

	public Properties(Context _con ,int id){
		load(_con,id);
	}
	public void load(Context _con,int id){
		read(_con.getResources().openRawResource(id));
	}
	private void read(InputStream in){
		char [] word_uni_b_e;
		word_uni_b_e = new char[1024];//一行的缓冲
		DataInputStream dis=new DataInputStream(in);
		int counter=0;
		try{
		while(true){
			char temp=dis.readChar();//读取一个字符
			if(temp!='\n')
			{
				word_uni_b_e[counter++]=temp;
			}
			else{
				// A line is complete only at '\n', so characters after the last newline are never
				// stored.
				String str=String.valueOf(word_uni_b_e,0,counter);
				if(str.equals("#end"))
				break;
				int index=str.indexOf('=');
				// Lines without '=' are skipped, and the stored value drops the line's final
				// character, so "a=12x" gives key "a" and value "12".
				if(index != -1)
				put(str.substring(0,index),str.substring(index+1,str.length()-1));					
				
				counter=0;
				word_uni_b_e = new char[1024];
			}
		}
		}
		catch(IOException e){
			if(dis!=null)
				dis=null;
		}
		try{
			in.close();
		}
		catch(IOException e){
		}
	}
	public String readString(Object msg){
		return (String)get(msg);
	}
	public int readInt(Object msg){
		// A missing key passes null to parseInt, which throws NumberFormatException.
		return Integer.parseInt((String)get(msg));
	}
	public int[] readIntArray(Object msg,char c){
		Vector<String> Vtemp=resolve_String((String)get(msg),c);
		int array[]=new int[Vtemp.size()];
		for(int i=0;i<array.length;i++)
		array[i]=Integer.parseInt(Vtemp.elementAt(i));		
		return array;
	}
	private Vector<String> resolve_String(String agr,char ch){
		Vector<String> v=new Vector<String>(0,1);
		int beginIndex=0;
		for(int i=0;i< agr.length();i++){
			if(agr.charAt(i)==ch){
				String strr=agr.substring(beginIndex,i);
				v.addElement(strr);				
				// Each separator closes the piece before it, and the text after the last separator
				// is added after the loop, so "10,20" gives "10" and "20".
				beginIndex=Math.min(i+1, agr.length()-1);
			}
		}
		if(beginIndex<agr.length()) v.addElement(agr.substring(beginIndex));
			return v;
	}
	public boolean readBoolean(Object msg){
		String tt=(String)get(msg);
		// Only the exact strings "false" and "0" read as false; any other stored value, including
		// an empty one, reads as true.
		return !tt.equals("false")&&!tt.equals("0");
	}
	public short readShort(Object msg){
		return (short)readInt(msg);
	}
	public float readFloat(Object msg){
		return Float.parseFloat(readString(msg));
	}
	public long readLong(Object msg){
		return Long.parseLong((String)get(msg));
	}
	public int Size(){
		return size();
	}
	/**
	 * Copies every key and value of the given table into this one, replacing entries that have the
	 * same key.
	 */
	public void putAll(Hashtable<Object, Object> Map) {
		 Enumeration<Object> e = Map.keys();
		    while (e.hasMoreElements()) {
		      Object key = e.nextElement();
		      Object value = Map.get(key);
		      put(key, value);
		    }
	}


}
