/*
 * Click listener for the working-list duration text; its onClick is empty, so taps on the duration
 * have no effect.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class ExerciseListNoOpClickListener implements View.OnClickListener {
    final ExerciseListAdapter.ExerciseListViewHolder holder;
    final ExerciseListAdapter adapter;

    ExerciseListNoOpClickListener(ExerciseListAdapter.ExerciseListViewHolder holder, ExerciseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
