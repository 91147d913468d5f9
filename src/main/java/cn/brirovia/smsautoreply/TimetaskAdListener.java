/*
 * Receives the interstitial's closed, failed and shown callbacks from TimetaskActivity.onDestroy
 * and does nothing in any of them.
 */
package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.InterstitialAdHelper;

class TimetaskAdListener implements InterstitialAdHelper.Listener {
	final TimetaskActivity activity;

	TimetaskAdListener(TimetaskActivity a) {
		activity = a;
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdFailed() {

	}

	@Override
	public void onAdShown() {

	}

}
