/*
 * Dialog button handler for the settings view that only closes the dialog, whichever button was
 * pressed, and changes no settings.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SettingView view;

    DismissDialogListener(SettingView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
