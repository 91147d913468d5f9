/*
 * Handles the positive button of the reply delete confirmation by deleting the reply at the row
 * position captured when the long press opened the menu.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

class SpecialreplylistDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SpecialreplylistOptionClickListener parent;
    private final int position;

    SpecialreplylistDeleteConfirmListener(SpecialreplylistOptionClickListener p, int pos) {
        parent = p;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.deleteReply(position);
    }
}
