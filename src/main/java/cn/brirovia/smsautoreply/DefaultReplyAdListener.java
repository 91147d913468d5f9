/*
 * When the ad closes on the default reply screen, a fresh AdmobAd is built with the application as
 * context, loaded, and stored in the application. Open and failure events are ignored.
 */
package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.AdmobAd;

/**
 * @类名：DefaultReplyAdListener
 * @说明：默认回复界面广告监听器
 * 
 */
class DefaultReplyAdListener implements AdmobAd.AdListener {
	final DefaultreplyActivity activity;

	DefaultReplyAdListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	public void onAdOpened() {

	}

	public void onAdClosed() {
		activity.adcApplication = (AdcApplication) (activity.getApplication());
		activity.adcApplication
				.setAd(new AdmobAd(activity.adcApplication, "ca-app-pub-0000000000000000/0000000000").load());
	}

	public void onAdFailed() {

	}
}
