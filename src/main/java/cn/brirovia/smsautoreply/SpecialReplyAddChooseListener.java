/*
 * Click listener for the choose-contact button of SpecialreplyaddActivity; it only forwards the
 * click to the activity's pickContact.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：SpecialReplyAddChooseListener
 * @说明：SpecialreplyaddActivity中选择联系人按钮的监听器，实际执行调用打开联系人的动作
 * 
 */
class SpecialReplyAddChooseListener implements View.OnClickListener {
	final SpecialreplyaddActivity activity;

	SpecialReplyAddChooseListener(SpecialreplyaddActivity _activity) {
		activity = _activity;
	}

	/**
	 * Opens the contact picker.
	 */
	public void onClick(android.view.View v) {
		activity.pickContact();
	}
}
