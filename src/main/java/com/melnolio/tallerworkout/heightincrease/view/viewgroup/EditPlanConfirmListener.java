/*
 * Handles the edit-plan dialog's confirm button: it hides the edit-plan view first and then
 * dismisses the dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class EditPlanConfirmListener implements DialogInterface.OnClickListener {
    final EditPlanView view;

    EditPlanConfirmListener(EditPlanView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        view.hide();
        dialogInterface.dismiss();
    }
}
