/*
 * Turns a tap on a reply row into openEditReply with that row's position, so the edit screen opens
 * prefilled with that row's fields.
 */
package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

class SpecialreplylistItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialreplylistActivity activity;

    SpecialreplylistItemClickListener(SpecialreplylistActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.openEditReply(position);
    }
}
