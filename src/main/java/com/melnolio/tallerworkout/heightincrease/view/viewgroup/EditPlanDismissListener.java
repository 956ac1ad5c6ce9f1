/*
 * Dialog button handler for the edit-plan view that only dismisses the dialog and changes nothing
 * else.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class EditPlanDismissListener implements DialogInterface.OnClickListener {
    final EditPlanView view;

    EditPlanDismissListener(EditPlanView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
