/*
 * Forwards any click on its view to the record activity, which then shows its delete confirmation.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

class AutoreplyrecordClickListener implements View.OnClickListener {
    final AutoreplyrecordActivity activity;

    AutoreplyrecordClickListener(AutoreplyrecordActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteConfirm();
    }
}
