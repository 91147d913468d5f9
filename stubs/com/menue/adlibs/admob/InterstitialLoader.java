// Stand-in for the ad library's interstitial loader (an ad service, not rebuilt here).
package com.menue.adlibs.admob;

import android.content.Context;

public class InterstitialLoader {

	private final AdmobAd ad;

	public InterstitialLoader(Context context, String adUnitId) {
		ad = new AdmobAd(context, adUnitId);
	}

	public AdmobAd load() {
		return ad.load();
	}
}
