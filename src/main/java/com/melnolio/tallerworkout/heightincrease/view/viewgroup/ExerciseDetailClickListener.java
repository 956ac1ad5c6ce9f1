/*
 * Click handler for the exercise detail view that simply asks the view to hide.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class ExerciseDetailClickListener implements View.OnClickListener {
    final ExerciseDetailView view;

    ExerciseDetailClickListener(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hide();
    }
}
