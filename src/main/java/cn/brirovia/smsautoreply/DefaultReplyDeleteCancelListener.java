/*
 * Negative button of the delete confirmation dialog built by DefaultReplyOptionsListener; it
 * cancels that dialog, so deleteReply is not called and the reply stays.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名：DefaultReplyDeleteCancelListener
 * @说明：默认回复列表长点击事件的删除取消事件监听器，实际处理关闭弹出对话框事件
 * 
 */
class DefaultReplyDeleteCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final DefaultReplyOptionsListener owner;

	DefaultReplyDeleteCancelListener(DefaultReplyOptionsListener _owner) {
		owner = _owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
