package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.AdmobAd;

/**
 * @类名：SettingAdListener
 * @说明：设置界面的广告监听器
 * 
 */
class SettingAdListener implements AdmobAd.AdListener {
	final SettingActivity activity;

	SettingAdListener(SettingActivity _activity) {
		activity = _activity;
	}

	public void onAdOpened() {

	}

	/**
	 * Unlike the other ad listeners, the new ad is built with the activity as its context rather
	 * than the application.
	 */
	public void onAdClosed() {
		activity.adcApplication = (AdcApplication) (activity.getApplication());
		activity.adcApplication
				.setAd(new AdmobAd(activity,
						"ca-app-pub-0000000000000000/0000000000").load());
	}

	public void onAdFailed() {

	}
}
