/*
 * Positive button of the delete confirmation dialog. It passes the reply id and list position,
 * captured when the dialog was built, to the screen's deleteReply. The screen is reached through
 * the options listener that created it.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

/**
 * @类名：DefaultReplyDeleteConfirmListener
 * @说明：默认回复列表长点击事件的删除点击事件监听器，实际执行调用activity的删除回复内容的方法
 * 
 */
class DefaultReplyDeleteConfirmListener implements DialogInterface.OnClickListener {
	final DefaultReplyOptionsListener owner;
	private final int replyId;
	private final int position;

	DefaultReplyDeleteConfirmListener(DefaultReplyOptionsListener _owner,
			int _replyId, int _position) {
		owner = _owner;
		replyId = _replyId;
		position = _position;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.deleteReply(replyId, position);
	}
}
