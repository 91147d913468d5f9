/*
 * Turns a long press on a reply row into the modify/delete menu for that position.
 */
package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

class SpecialreplylistItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SpecialreplylistActivity activity;

    SpecialreplylistItemLongClickListener(SpecialreplylistActivity a) {
        activity = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.showOptionsDialog(position);
        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same gesture.
        return true;

    }
}
