/*
 * Toggles an exercise's selected flag when its select icon is tapped.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class ExerciseSelectClickListener implements View.OnClickListener {
    final ExerciseAdapter.ExerciseViewHolder holder;
    final ExerciseAdapter adapter;

    ExerciseSelectClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.exercises.get(holder.getLayoutPosition()).setSelected(!adapter.exercises.get(holder.getLayoutPosition()).isSelected());
        // The rebind lets onBindViewHolder redraw the icon, step-button state and duration color
        // from the new flag.
        adapter.notifyItemChanged(holder.getLayoutPosition());
    }
}
