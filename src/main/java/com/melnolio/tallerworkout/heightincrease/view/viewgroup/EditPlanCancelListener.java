/*
 * Handles the edit-plan dialog's cancel button: it only dismisses the dialog and leaves the edit
 * view as it is.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class EditPlanCancelListener implements DialogInterface.OnClickListener {
    final EditPlanView view;

    EditPlanCancelListener(EditPlanView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
