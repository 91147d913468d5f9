/*
 * Dialog button listener that cancels and closes its dialog when pressed; nothing is saved and the
 * default reply list is left as it was.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名：DefaultReplyDismissListener
 * @说明：默认回复对话框的取消监听器，执行关闭对话框的操作
 * 
 */
class DefaultReplyDismissListener implements DialogInterface.OnClickListener {
	final DefaultreplyActivity activity;

	DefaultReplyDismissListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
