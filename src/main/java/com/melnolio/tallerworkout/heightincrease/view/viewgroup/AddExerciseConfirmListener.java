/*
 * Handles the add-exercise dialog's confirm button: it hides the add-exercise view first and then
 * dismisses the dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class AddExerciseConfirmListener implements DialogInterface.OnClickListener {
    final AddExerciseView view;

    AddExerciseConfirmListener(AddExerciseView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        view.hide();
        dialogInterface.dismiss();
    }
}
