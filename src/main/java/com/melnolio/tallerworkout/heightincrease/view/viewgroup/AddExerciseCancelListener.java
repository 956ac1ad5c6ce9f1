/*
 * Handles the add-exercise dialog's cancel button: it only dismisses the dialog and does not touch
 * the held view.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class AddExerciseCancelListener implements DialogInterface.OnClickListener {
    final AddExerciseView view;

    AddExerciseCancelListener(AddExerciseView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
