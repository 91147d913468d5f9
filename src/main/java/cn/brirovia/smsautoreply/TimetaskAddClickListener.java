/*
 * Opens TimetaskAddActivity with no extras, so it starts in add mode with taskId -1 and the
 * current date and time shown.
 */
package cn.brirovia.smsautoreply;

import android.content.Intent;
import android.view.View;

class TimetaskAddClickListener implements View.OnClickListener {
    final TimetaskActivity activity;

    TimetaskAddClickListener(TimetaskActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent addTaskIntent = new Intent(activity,
                TimetaskAddActivity.class);
        activity.startActivity(addTaskIntent);
    }
}
