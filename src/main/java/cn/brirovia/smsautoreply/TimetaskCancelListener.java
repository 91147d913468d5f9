/*
 * Cancel button of TimetaskAddActivity; it finishes the activity, closing the screen.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：TimetaskCancelListener
 * @说明：TimetaskAddActivity中取消按钮的点击事件监听器，实际执行关闭当前界面的动作
 * 
 */
class TimetaskCancelListener implements View.OnClickListener {
	final TimetaskAddActivity activity;

	TimetaskCancelListener(TimetaskAddActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		activity.finish();
	}
}
