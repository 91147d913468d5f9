/*
 * Handles the choice made in the long-press options dialog for one default reply. The modify
 * option reopens the reply dialog, filled with the reply's current text. Any other choice opens a
 * confirmation dialog whose buttons are DefaultReplyDeleteConfirmListener and
 * DefaultReplyDeleteCancelListener.
 */
package cn.brirovia.smsautoreply;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.brirovia.model.ReplyItem;

/**
 * @类名：DefaultReplyOptionsListener
 * @说明：默认回复长按选项对话框的点击事件监听器
 * 
 */
class DefaultReplyOptionsListener implements DialogInterface.OnClickListener {
	final DefaultreplyActivity activity;
	private final CharSequence[] options;
	private final int replyId;
	private final int position;

	DefaultReplyOptionsListener(DefaultreplyActivity _activity,
			CharSequence[] _options, int _replyId, int _position) {
		activity = _activity;
		options = _options;
		replyId = _replyId;
		position = _position;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Options are matched by comparing the shown label with the modify string, so the labels
		// must come from the same resource text.
		if (options[which].equals(activity
				.getString(R.string.default_reply_modify))) {
			// The text is read at pendingIndex, which the long-click listener set to the pressed
			// position before this dialog was shown.
			activity.showReplyDialog("modify", replyId,
					((ReplyItem) activity.replyAdapter.replies.get(activity.pendingIndex))
							.getComment());
		} else {
			// Delete asks for a second confirmation; the reply id and position are passed to the
			// confirm listener.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.deleteall));
			// 定义对话框的确定事件
			builder
					.setPositiveButton(
							activity
									.getString(R.string.default_reply_modify_sure),
							new DefaultReplyDeleteConfirmListener(this,
									replyId, position));
			// 定义对话框的取消事件
			builder.setNegativeButton(activity.getString(R.string.deleteno),
					new DefaultReplyDeleteCancelListener(this));
			// This dialog is separate from the options dialog, so the reply is deleted only after
			// a second press.
			builder.create().show();
		}
	}
}
