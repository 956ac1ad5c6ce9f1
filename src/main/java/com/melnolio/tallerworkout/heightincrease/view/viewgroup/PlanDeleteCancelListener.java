/*
 * Handles the delete dialog's Close button, which is registered as the positive button: it only
 * dismisses the dialog and leaves the stored plans unchanged.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class PlanDeleteCancelListener implements DialogInterface.OnClickListener {
    final PlanDetailMenuListener owner;

    PlanDeleteCancelListener(PlanDetailMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
