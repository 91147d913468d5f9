/*
 * Opens the add-reply screen on any click by calling openAddReply, which starts it with no extras.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

class SpecialreplylistAddClickListener implements View.OnClickListener {
    final SpecialreplylistActivity activity;

    SpecialreplylistAddClickListener(SpecialreplylistActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.openAddReply();
    }
}
