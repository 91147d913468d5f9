/*
 * OK button of the modify-reply dialog. It stores the edited text for the reply id captured when
 * the dialog was built, then invalidates the list adapter.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * @类名：DefaultReplyModifyConfirmListener
 * @说明：默认回复修改内容界面，确定按钮的点击事件监听器
 * 
 */
class DefaultReplyModifyConfirmListener implements DialogInterface.OnClickListener {
	final DefaultreplyActivity activity;
	private final EditText input;
	private final int replyId;

	DefaultReplyModifyConfirmListener(DefaultreplyActivity _activity,
			EditText _input, int _replyId) {
		activity = _activity;
		input = _input;
		replyId = _replyId;
	}

	/**
	 * Same empty check as add; the reply id is passed to updateReplyComment as-is, and failure only
	 * shows a toast.
	 */
	public void onClick(DialogInterface dialog, int whichButton) {
		// A null or empty field leaves the stored reply unchanged and skips the list refresh.
		if (input.getText() == null || input.getText().toString().equals("")) {
			Toast.makeText(activity,
					activity.getString(R.string.default_add_error_empty),
					Toast.LENGTH_SHORT).show();
		} else {
			// Unlike the add confirm listener, success here shows no toast and sets no ad
			// listener.
			if (!activity.defaultReplyDao.updateReplyComment(replyId, input.getText()
					.toString(), activity.database)) {
				Toast.makeText(activity,
						activity.getString(R.string.default_add_fail),
						Toast.LENGTH_SHORT).show();
			}
			// Runs after both a failed and a successful update.
			activity.replyAdapter.notifyDataSetInvalidated();
		}
	}
}
