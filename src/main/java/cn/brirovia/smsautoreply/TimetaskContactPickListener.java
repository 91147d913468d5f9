/*
 * Opens the system contact picker for TimetaskAddActivity with request code 0. The chosen contact
 * comes back to that activity's onActivityResult.
 */
package cn.brirovia.smsautoreply;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

/**
 * @类名：TimetaskContactPickListener
 * @说明：TimetaskAddActivity中选择联系人按钮的点击事件监听器，实际执行打开系统联系人的动作
 * 
 */
class TimetaskContactPickListener implements View.OnClickListener {
	final TimetaskAddActivity activity;

	TimetaskContactPickListener(TimetaskAddActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		Intent intent;
		// 根据版本的不同，调用不同的系统联系人界面
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			// Android 2.0 (Eclair) and later use the ContactsContract provider; older versions use
			// the legacy people provider.
			intent = new Intent(Intent.ACTION_PICK,
					Uri.parse("content://com.android.contacts/contacts"));
			activity.startActivityForResult(intent, 0);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					Uri.parse("content://contacts/people"));
			activity.startActivityForResult(intent, 0);
		}
	}
}
