package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：DefaultReplyAddListener
 * @说明：默认回复添加按钮的点击事件监听器，实际执行的动作为弹出编辑对话框
 * 
 */
class DefaultReplyAddListener implements View.OnClickListener {
	final DefaultreplyActivity activity;

	DefaultReplyAddListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	/**
	 * The id is 0 and the text is null because there is no existing reply to edit.
	 */
	public void onClick(View v) {
		activity.showReplyDialog("add", 0, null);
	}
}
