/*
 * Click listener for the selection list's duration text; onClick is empty, so tapping the duration
 * does nothing.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class ExerciseNoOpClickListener implements View.OnClickListener {
    final ExerciseAdapter.ExerciseViewHolder holder;
    final ExerciseAdapter adapter;

    ExerciseNoOpClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
