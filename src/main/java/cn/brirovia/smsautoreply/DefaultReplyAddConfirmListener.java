/*
 * Handles the OK button of the add-reply dialog. Empty text gets a toast and nothing more.
 * Otherwise the text is stored through the screen's DAO and database, and a result toast is shown.
 * On success, DefaultReplyAddAdListener is hooked onto the shared ad, so the ad is replaced once
 * it closes.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * @类名：DefaultReplyAddConfirmListener
 * @说明：默认回复添加内容界面，确定按钮的点击事件监听器
 * 
 */
class DefaultReplyAddConfirmListener implements DialogInterface.OnClickListener {
	final DefaultreplyActivity activity;
	private final EditText input;

	DefaultReplyAddConfirmListener(DefaultreplyActivity _activity,
			EditText editText) {
		activity = _activity;
		input = editText;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		// A null or empty field shows the empty-text error; the list is not refreshed.
		if (input.getText() == null || input.getText().toString().equals("")) {
			Toast.makeText(activity,
					activity.getString(R.string.default_add_error_empty),
					Toast.LENGTH_SHORT).show();
		} else {
			if (!activity.defaultReplyDao.addReply(input.getText().toString(),
					activity.database)) {
				Toast.makeText(activity,
						activity.getString(R.string.default_add_fail),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity,
						activity.getString(R.string.time_task_add),
						Toast.LENGTH_SHORT).show();
				// The new listener keeps this object so that it can reach the activity after the
				// dialog is gone.
				activity.adcApplication.getAd()
						.setAdListener(new DefaultReplyAddAdListener(this));
			}
			// Runs after both a failed and a successful insert.
			activity.replyAdapter.notifyDataSetInvalidated();
		}
	}
}
