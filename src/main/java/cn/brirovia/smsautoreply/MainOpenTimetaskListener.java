/*
 * Click listener for the timed-task button on the main screen; it opens TimetaskActivity through
 * MainActivity.openActivity.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：MainOpenTimetaskListener
 * @说明：MainActivity定时任务按钮的点击监听器，实际执行打开定时任务动作
 * 
 */
class MainOpenTimetaskListener implements View.OnClickListener {
	final MainActivity activity;

	MainOpenTimetaskListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		activity.openActivity(TimetaskActivity.class);
	}
}
