/*
 * Handles the negative button of the reply delete confirmation by cancelling the dialog, so the
 * reply list is left unchanged.
 */
package cn.brirovia.smsautoreply;

import android.content.DialogInterface;

class SpecialreplylistDeleteCancelListener implements
        DialogInterface.OnClickListener {
    final SpecialreplylistOptionClickListener parent;

    SpecialreplylistDeleteCancelListener(
            SpecialreplylistOptionClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
