/*
 * Paints the love-mode scene: the background for states 0, 1 and 2, with the pause image layered
 * on at (54, 4) in state 2.
 */
package dorverel.main;

import android.graphics.Canvas;

public class scene_003_love  extends scene{

	public scene_003_love(int state, int typed) {
		super(state,typed);
	}
	@Override
	public void drawing(Canvas g) {

		//选关菜单背景渲染
		if(state == choice_guanka)
		{	
			g.drawBitmap(backGround,0, 0, null);		
		}
		else if(state == 1)
		{
			g.drawBitmap(backGround,0, 0, null);
		}
		else if(state == 2)
		{		
			g.drawBitmap(backGround,0, 0, null);
			g.drawBitmap(_zanting,54, 4, null);		
			
		}
	
	}
	
}
