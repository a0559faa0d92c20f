// Stand-in for the AdMogo ad SDK's banner view: an ad service is not rebuilt here, so this is an
// empty, invisible-by-default view that holds the banner's place in other_layout and shows no ads.
package com.admogo;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdMogoLayout extends RelativeLayout {

	public AdMogoLayout(Activity activity, String mogoID, boolean expressMode) {
		super(activity);
		setVisibility(INVISIBLE);
	}
}
