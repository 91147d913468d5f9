/*
 * Negative button of the record screen's dialog; it cancels and closes the dialog, so
 * deleteAllReplies is not called.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名： RecordDialogCancelListener
 * @说明：自动回复记录界面的取消按钮的点击事件监听器，实际执行关闭对话框的动作
 */
class RecordDialogCancelListener implements DialogInterface.OnClickListener {
	final AutoreplyrecordActivity activity;

	RecordDialogCancelListener(AutoreplyrecordActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
