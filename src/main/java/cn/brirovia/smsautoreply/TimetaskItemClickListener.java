/*
 * Turns a tap on a task row into openEditTask for that position, which opens the edit screen
 * prefilled with that task.
 */
package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

class TimetaskItemClickListener implements AdapterView.OnItemClickListener {
    final TimetaskActivity activity;

    TimetaskItemClickListener(TimetaskActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        activity.openEditTask(position);
    }
}
