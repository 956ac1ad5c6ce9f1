/*
 * Hands the text entered in an InputTextDialog straight to AddExerciseView.savePlan; nothing is
 * trimmed or checked here, so an empty string reaches savePlan unchanged.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.dialog.InputTextDialog;

class AddExerciseDialogListener implements InputTextDialog.OnTextEnteredListener {
    final AddExerciseView exerciseView;

    AddExerciseDialogListener(AddExerciseView exerciseView) {
        this.exerciseView = exerciseView;
    }

    @Override
    public void onTextEntered(String text) {
        this.exerciseView.savePlan(text);
    }
}
