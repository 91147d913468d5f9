// Stand-in for the ad library's interstitial helper (an ad service, not rebuilt here): with no ad
// network, show(listener) tells its listener at once that the ad closed.
package com.menue.adlibs.admob;

import android.content.Context;

public class InterstitialAdHelper {

	public interface Listener {
		void onAdClosed();

		void onAdFailed();

		void onAdShown();
	}

	public InterstitialAdHelper(Context context, String adUnitId) {
	}

	public InterstitialAdHelper build() {
		return this;
	}

	public void show(Listener listener) {
		listener.onAdClosed();
	}
}
