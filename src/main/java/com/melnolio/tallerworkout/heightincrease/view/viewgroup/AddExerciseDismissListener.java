/*
 * Dialog button handler that dismisses its dialog whichever button was pressed, since the which
 * argument is never read.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

class AddExerciseDismissListener implements DialogInterface.OnClickListener {
    final AddExerciseView exerciseView;

    AddExerciseDismissListener(AddExerciseView exerciseView) {
        this.exerciseView = exerciseView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
