/*
 * Handles the negative button of the task delete confirmation by cancelling the dialog, leaving
 * the task and its alarm in place.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

class TimetaskDeleteCancelListener implements
        DialogInterface.OnClickListener {
    final TimetaskOptionClickListener parent;

    TimetaskDeleteCancelListener(
            TimetaskOptionClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
