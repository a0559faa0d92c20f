/*
 * Draws non-negative numbers with one bitmap per digit, where bitmap[d] is drawn for digit d and
 * bitmap[10] is an extra glyph that some methods place before or between numbers. Every method
 * spells the number with String.valueOf and steps one digit-width right per character, using
 * bitmap[0]'s width for all glyphs; a '-' sign would make parseInt throw. The get* methods render
 * the same drawings into new bitmaps.
 */
package dorverel.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Shuzi {
	/**
	 * Separate bits, so each combination is its own value; drawNum compares whole combined
	 * values, and LEFT|TOP is just TOP.
	 */
	public static int LEFT = 0;
    public static int BOTTOM = 0x1;
    public static int TOP = 0x2;
    public static int VCENTER = 0x4;
    public static int HCENTER = 0x8;
    public static int RIGHT = 0x10;

    public Shuzi() {
    }

    /**
     * Draws m, then bitmap[10], then s padded to two digits: m=3 and s=7 fill four slots at x,
     * x+W, x+2W and x+3W showing 3, the glyph, 0 and 7.
     */
    public static void shuzhiBF(Canvas g, Bitmap[] bitmap, float x, float y, long m, long s) {
        String string = String.valueOf(m);
        int BitmapW = bitmap[0].getWidth();
        int i;
        float tempx = x;
        for (i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            g.drawBitmap(bitmap[digit], i * BitmapW + tempx, y, null);
        }
        tempx += string.length() * BitmapW;
        g.drawBitmap(bitmap[10], tempx, y, null);
        tempx += BitmapW;
        string = String.valueOf(s);
        if(string.length()==1) string = "0"+string;
        for (i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            g.drawBitmap(bitmap[digit], i * BitmapW + tempx, y, null);
        }

    }

    /**
     * Builds the number in an offscreen bitmap of width L, then shifts the anchor by L or H so the
     * chosen corner or center lands on (x, y).
     */
    public static void drawNum(Canvas g, Bitmap[] bitmap, float x, float y, int m, int type) {
        String string = String.valueOf(m);
        int W = bitmap[0].getWidth();
        int H = bitmap[0].getHeight();
        int L = W * string.length();
        Bitmap temp = Bitmap.createBitmap(L, H, Bitmap.Config.ARGB_8888);
        Canvas _g = new Canvas(temp);
        for (int i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            _g.drawBitmap(bitmap[digit], i * W,
                    0, null);
        }
        // LEFT|TOP equals TOP, so TOP draws from the top-left corner without moving; any value
        // that matches no branch, including LEFT alone, is drawn the same way.
        if (type == (LEFT | TOP)) {
        } else if (type == (TOP | HCENTER)) {
            // With three digits 20 pixels wide, L is 60 and x moves left by 30; integer division
            // drops half a pixel when L is odd.
            x -= L / 2;
        } else if (type == (TOP | RIGHT)) {
            x -= L;
        } else if (type == (BOTTOM | LEFT)) {
            y -= H;
        } else if (type == (BOTTOM | RIGHT)) {
            y -= H;
            x -= L;
        } else if (type == (BOTTOM | HCENTER)) {
            y -= H;
            x -= L / 2;
        } else if (type == (VCENTER | HCENTER)) {
            y -= H / 2;
            x -= L / 2;
        }
        g.drawBitmap(temp, x, y, null);
    }

    public static void shuZi(Canvas g, Bitmap[] bitmap, float x, float y, int m) {
        String string = String.valueOf(m);
        int BitmapW = bitmap[0].getWidth();
        for (int i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            g.drawBitmap(bitmap[digit], i * BitmapW + x, y, null);
        }
    }
    public static void shuzi(Canvas g, Bitmap[] bitmap, float x, float y, long m) {
        String string = String.valueOf(m);
        int length = string.length();
        int BitmapW = bitmap[0].getWidth();
        // Centers the number on x: four digits 10 pixels wide start 20 pixels to the left.
        x = x - length*BitmapW/2;
        for (int i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            g.drawBitmap(bitmap[digit], i * BitmapW + x, y, null);
        }
    }
    public static void shuZi(Canvas g, Bitmap[] bitmap, float x, float y, long m) {
        String string = String.valueOf(m);
        int BitmapW = bitmap[0].getWidth();
        for (int i = 0; i < string.length(); i++) {
            int digit = Integer.parseInt(string.substring(i, i + 1));
            g.drawBitmap(bitmap[digit], i * BitmapW + x, y, null);
        }
    }

    public static void shuziChen(Canvas g, Bitmap[] bitmap, float x, float y, int m) {
        String string = String.valueOf(m);
        int BitmapW = bitmap[0].getWidth();
        // The loop runs one slot past the digit count: slot 0 holds bitmap[10] and slot i holds
        // digit i-1, so 42 draws the glyph, then 4, then 2.
        for (int i = 0; i < string.length() + 1; i++) {
            if (i == 0) {
                g.drawBitmap(bitmap[10], i * BitmapW + x, y, null);
            } else {
                g.drawBitmap(bitmap[Integer.parseInt(string.substring(i - 1, i))], i * BitmapW + x, y, null);
            }
        }
    }

    public static Bitmap getshuZiImageBaiFen(Bitmap[] bitmap, long m, long s) {
         // The canvas is fixed at 100 by 30 pixels, so anything drawn past those bounds is
         // clipped.
         Bitmap bm = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888);
          Canvas g = new Canvas(bm);
          shuzhiBF(g, bitmap, 0, 0, m, s);
          return bm;
    }
    public static Bitmap getShuZiImageLeft(Bitmap[] bitmap, long num) {
    	int l = bitmap[0].getWidth();
    	String str = String.valueOf(num);
        Bitmap bm = Bitmap.createBitmap(str.length()*l, bitmap[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(bm);
        shuZi(g, bitmap, 0, 0, num);
        return bm;
    }
    public static Bitmap getShuziBitmap(Bitmap[] bitmap, int num) {
    	int l = bitmap[0].getWidth();
    	String str = String.valueOf(num);
        // One extra width is reserved for the glyph that shuziChen draws in front of the digits.
        Bitmap bm = Bitmap.createBitmap((str.length()+1)*l, bitmap[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(bm);
        shuziChen(g, bitmap, 0, 0, num);
        return bm;
    }
}
