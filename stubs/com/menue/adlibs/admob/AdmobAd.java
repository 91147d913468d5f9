// Stand-in for the ad library's interstitial (an ad service, not rebuilt here): with no ad
// network, show(listener) tells its listener at once that the ad closed.
package com.menue.adlibs.admob;

import android.content.Context;

public class AdmobAd {

	public interface AdListener {
		void onAdOpened();

		void onAdClosed();

		void onAdFailed();
	}

	private AdListener listener;

	public AdmobAd(Context context, String adUnitId) {
	}

	public AdmobAd load() {
		return this;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show(AdListener listener) {
		setAdListener(listener);
		this.listener.onAdClosed();
	}
}
