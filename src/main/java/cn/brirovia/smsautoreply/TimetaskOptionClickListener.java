/*
 * Handles a choice in the task menu: the modify text opens the edit screen for the stored
 * position, and any other choice asks for confirmation in a dialog whose positive button deletes
 * the task and whose negative button cancels it.
 */
package cn.brirovia.smsautoreply;

import android.app.AlertDialog;
import android.content.DialogInterface;

class TimetaskOptionClickListener implements
        DialogInterface.OnClickListener {
    final TimetaskActivity activity;
    private final CharSequence[] options;
    private final int position;

    TimetaskOptionClickListener(TimetaskActivity a,
            CharSequence[] opts, int pos) {
        activity = a;
        options = opts;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The option text must equal the modify string for the edit path to run; any other text is
        // treated as a delete.
        if (options[which].equals(activity.getString(R.string.default_reply_modify))) {

            activity.openEditTask(position);

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);

            alert.setTitle(activity.getString(R.string.deleteall));

            alert.setPositiveButton(activity.getString(R.string.default_reply_modify_sure),
                    new TimetaskDeleteConfirmListener(this, position));

            alert.setNegativeButton(activity.getString(R.string.deleteno),
                    new TimetaskDeleteCancelListener(this));

            alert.create().show();
        }
    }
}
