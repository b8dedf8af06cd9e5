/*
 * createDialog builds an alert titled with the app name and a lone OK button; prepareDialog sets
 * the same message again on a dialog that is already built.
 */
package com.mivorio.dev87726.app504960;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Dialog 0, the note shown on the app's first start.
 */
final class DialogFactory {

    static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.startup_message))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * The dialog must be the AlertDialog from createDialog, or the cast fails.
     */
    static void prepareDialog(Dialog dialog) {
        ((AlertDialog) dialog).setMessage(dialog.getContext().getString(R.string.startup_message));
    }

}
