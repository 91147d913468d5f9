/*
 * Save button of SpecialreplyaddActivity. A replyId of -1 marks a new special reply, saved with
 * saveNewReply; any other id updates that existing reply through updateReply.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：SpecialReplyAddSaveListener
 * @说明：SpecialreplyaddActivity中保存按钮的监听器，实际执行调用保存的动作
 * 
 */
class SpecialReplyAddSaveListener implements View.OnClickListener {
	final SpecialreplyaddActivity activity;

	SpecialReplyAddSaveListener(SpecialreplyaddActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		if (activity.replyId == -1) {
			activity.saveNewReply();
		} else {
			activity.updateReply(activity.replyId);
		}
	}
}
