/*
 * Ad listener set after a default reply is added. When the ad closes, it reaches the screen
 * through the confirm listener that created it and stores a newly loaded ad in the application.
 */
package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.AdmobAd;

class DefaultReplyAddAdListener implements AdmobAd.AdListener {
	final DefaultReplyAddConfirmListener owner;

	DefaultReplyAddAdListener(DefaultReplyAddConfirmListener _owner) {
		owner = _owner;
	}

	public void onAdOpened() {

	}

	public void onAdClosed() {
		owner.activity.adcApplication = (AdcApplication) (owner.activity
				.getApplication());
		owner.activity.adcApplication.setAd(new AdmobAd(owner.activity.adcApplication,
				"ca-app-pub-0000000000000000/0000000000").load());
	}

	public void onAdFailed() {

	}
}
