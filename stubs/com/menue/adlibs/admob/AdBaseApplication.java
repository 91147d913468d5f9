// Stand-in for the ad library's application class (an ad service, not rebuilt here): it only
// holds the loaded interstitials for the screens.
package com.menue.adlibs.admob;

import android.app.Application;

public class AdBaseApplication extends Application {

	private AdmobAd ad;
	private InterstitialAdHelper interstitialAd;

	public void setInterstitial(AdmobAd ad) {
		this.ad = ad;
	}

	public AdmobAd getInterstitial() {
		return ad;
	}

	public void setAd(AdmobAd ad) {
		this.ad = ad;
	}

	public AdmobAd getAd() {
		return ad;
	}

	public void setInterstitialAd(InterstitialAdHelper interstitialAd) {
		this.interstitialAd = interstitialAd;
	}

	public InterstitialAdHelper getInterstitialAd() {
		return interstitialAd;
	}
}
