/*
 * Implements AnimationListener with empty callbacks, so a subclass overrides only the events it
 * needs.
 */
package dorverel.Tools;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 动画监听：默认什么都不做，子类只重写需要的回调
 */
public class MyAnimationListener implements AnimationListener {

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
