/*
 * Lowers a row's exercise duration by 5 when it is at least 15, then refreshes only that row's
 * duration text.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

class ExerciseDecreaseClickListener implements View.OnClickListener {
    final ExerciseAdapter.ExerciseViewHolder holder;
    final ExerciseAdapter adapter;

    ExerciseDecreaseClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Values below 15 are left alone, so stepping down from 20 gives 15 and then 10, after
        // which a tap returns early without redrawing.
        if (adapter.exercises.get(holder.getLayoutPosition()).getDuration() >= 15) {
            adapter.exercises.get(holder.getLayoutPosition()).setDuration(adapter.exercises.get(holder.getLayoutPosition()).getDuration() - 5);
        } else {
            return;
        }
        holder.durationText.setText(TimeFormatter.formatTimer(adapter.exercises.get(holder.getLayoutPosition()).getDuration() * 1000L));
    }
}
