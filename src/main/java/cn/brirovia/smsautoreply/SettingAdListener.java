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
	 * Like the other ad listeners, the new ad is built with the application as its context, so the
	 * application keeps no closed screen.
	 */
	public void onAdClosed() {
		activity.adcApplication = (AdcApplication) (activity.getApplication());
		activity.adcApplication
				.setAd(new AdmobAd(activity.adcApplication,
						"ca-app-pub-0000000000000000/0000000000").load());
	}

	public void onAdFailed() {

	}
}
