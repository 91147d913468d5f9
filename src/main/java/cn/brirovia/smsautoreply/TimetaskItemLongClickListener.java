/*
 * Turns a long press on a task row into the modify/delete menu for that position.
 */
package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

class TimetaskItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TimetaskActivity activity;

    TimetaskItemLongClickListener(TimetaskActivity a) {
        activity = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view,
            int position, long id) {
        activity.showOptionsDialog(position);
        // Returning true consumes the gesture, so the tap handler does not also open the edit
        // screen.
        return true;

    }
}
