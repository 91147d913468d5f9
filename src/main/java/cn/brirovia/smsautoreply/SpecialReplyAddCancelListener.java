package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：SpecialReplyAddCancelListener
 * @说明：SpecialreplyaddActivity中选择联系人按钮的监听器，实际执行调用打开联系人的动作
 * 
 */
class SpecialReplyAddCancelListener implements View.OnClickListener {
	final SpecialreplyaddActivity activity;

	SpecialReplyAddCancelListener(SpecialreplyaddActivity _activity) {
		activity = _activity;
	}

	/**
	 * The class name says cancel, but this button opens the contact picker.
	 */
	public void onClick(android.view.View v) {
		activity.pickContact();
	}
}
