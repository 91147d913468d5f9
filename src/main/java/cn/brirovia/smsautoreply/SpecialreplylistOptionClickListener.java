/*
 * Handles a choice in the reply modify/delete menu: the modify text opens the edit screen for the
 * stored position, and any other choice builds a confirmation dialog whose positive button deletes
 * that row and whose negative button cancels it.
 */
package cn.brirovia.smsautoreply;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SpecialreplylistOptionClickListener implements
        DialogInterface.OnClickListener {
    final SpecialreplylistActivity activity;
    private final CharSequence[] options;
    private final int position;

    SpecialreplylistOptionClickListener(SpecialreplylistActivity a,
            CharSequence[] opts, int pos) {
        activity = a;
        options = opts;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is matched by comparing option text with the modify string, so the options
        // array must hold that exact string for the edit path to run.
        if (options[which].equals(activity.getString(R.string.default_reply_modify))) {
            activity.openEditReply(position);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);

            alert.setTitle(activity.getString(R.string.deleteall));

            alert.setPositiveButton(activity.getString(R.string.default_reply_modify_sure),
                    new SpecialreplylistDeleteConfirmListener(this, position));

            alert.setNegativeButton(activity.getString(R.string.deleteno),
                    new SpecialreplylistDeleteCancelListener(this));

            alert.create().show();
        }
    }
}
