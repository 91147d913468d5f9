/*
 * Click listener for the settings button on the main screen; it opens SettingActivity through
 * MainActivity.openActivity.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：MainOpenSettingListener
 * @说明：MainActivity设置按钮的点击监听器， 实际执行打开设置界面动作
 * 
 */
class MainOpenSettingListener implements View.OnClickListener {
	final MainActivity activity;

	MainOpenSettingListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {

		activity.openActivity(SettingActivity.class);
	}
}
