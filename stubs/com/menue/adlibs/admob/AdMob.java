// Stand-in for the ad library's banner (an ad service, not rebuilt here): it shows no ad.
package com.menue.adlibs.admob;

import android.content.Context;
import android.widget.LinearLayout;

public class AdMob {

	public AdMob(Context context) {
	}

	public void set(String adUnitId) {
	}

	public void buildAd() {
	}

	public void start(LinearLayout layout) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
