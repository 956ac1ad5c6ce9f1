/*
 * Sends a click on the view it is set on to AddExerciseView.showDiscardDialog, so the click opens
 * the discard question instead of acting on its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class AddExerciseClickListener implements View.OnClickListener {
    final AddExerciseView exerciseView;

    AddExerciseClickListener(AddExerciseView exerciseView) {
        this.exerciseView = exerciseView;
    }

    @Override
    public void onClick(View view) {
        this.exerciseView.showDiscardDialog();
    }
}
