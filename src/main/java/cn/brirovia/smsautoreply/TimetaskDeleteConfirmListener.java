/*
 * Handles the positive button of the task delete confirmation by calling deleteTask with the row
 * position captured when the menu opened.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

class TimetaskDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TimetaskOptionClickListener parent;
    private final int position;

    TimetaskDeleteConfirmListener(TimetaskOptionClickListener p, int pos) {
        parent = p;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.deleteTask(position);
    }
}
