/*
 * Positive button of the clear-records confirmation dialog; pressing it calls
 * AutoreplyrecordActivity.deleteAllReplies directly, with no further check.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名： RecordClearConfirmListener
 * @说明： 自动回复记录界面的确认清除按钮的点击事件监听器，实际执行调用AutoreplyrecordActivity的方法deleteAllReplies
 */
class RecordClearConfirmListener implements DialogInterface.OnClickListener {
	final AutoreplyrecordActivity activity;

	RecordClearConfirmListener(AutoreplyrecordActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.deleteAllReplies();
	}
}
