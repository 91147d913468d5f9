/*
 * Dialog button listener that cancels the dialog it is attached to, closing it without touching
 * any stored reply.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名：DefaultReplyCancelListener
 * @说明：管理默认回复时的取消事件监听器，关闭弹出的对话框
 * 
 */
class DefaultReplyCancelListener implements DialogInterface.OnClickListener {
	final DefaultreplyActivity activity;

	DefaultReplyCancelListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
