/*
 * Closes the add-reply screen on any click by calling finish on the activity this listener was
 * built with.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SpecialreplyaddActivity activity;

    FinishClickListener(SpecialreplyaddActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
