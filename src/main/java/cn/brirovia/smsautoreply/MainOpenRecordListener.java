/*
 * Click listener for the record button on the main screen; it opens AutoreplyrecordActivity
 * through MainActivity.openActivity.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：MainOpenRecordListener
 * @说明：MainActivity记录按钮的点击监听器，实际执行打开记录界面动作
 * 
 */
class MainOpenRecordListener implements View.OnClickListener {
	final MainActivity activity;

	MainOpenRecordListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		activity.openActivity(AutoreplyrecordActivity.class);
	}
}
