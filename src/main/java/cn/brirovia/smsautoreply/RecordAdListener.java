/*
 * Ad listener for the auto-reply record screen. When the ad closes, it builds a new AdmobAd with
 * the application as context, loads it, and hands it to the application. Open and failure events
 * are ignored.
 */
package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.AdmobAd;

/**
 * @类名： RecordAdListener
 * @说明：自动回复记录界面中的广告监听器，回调时重新创建广告
 */
class RecordAdListener implements AdmobAd.AdListener {
	final AutoreplyrecordActivity activity;

	RecordAdListener(AutoreplyrecordActivity _activity) {
		activity = _activity;
	}

	public void onAdOpened() {

	}

	public void onAdClosed() {
		activity.adcApplication = (AdcApplication) (activity.getApplication());
		activity.adcApplication
				.setAd(new AdmobAd(activity.adcApplication, "ca-app-pub-0000000000000000/0000000000")
						.load());// 创建新广告并交给应用保存
	}

	public void onAdFailed() {

	}
}
