/*
 * Flips the stored auto-reply flag on each click and swaps onOffImage to the matching on or off
 * drawable. The image matches the value just written.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：MainServiceToggleListener
 * @说明：MainActivity开关按钮的点击监听器，用来开关自动回复
 * 
 */
class MainServiceToggleListener implements View.OnClickListener {
	final MainActivity activity;

	MainServiceToggleListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		if (activity.autoReplySettings.isAutoReplyEnabled()) {
			activity.autoReplySettings.setAutoReplyEnabled(false);
			activity.onOffImage.setImageResource(R.drawable.off);
		} else {
			activity.autoReplySettings.setAutoReplyEnabled(true);
			activity.onOffImage.setImageResource(R.drawable.on);
		}
	}
}
