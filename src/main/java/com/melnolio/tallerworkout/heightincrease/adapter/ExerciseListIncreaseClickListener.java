/*
 * Increases a working-list exercise duration by 5 per tap, with no cap, writing into the shared
 * entity.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

class ExerciseListIncreaseClickListener implements View.OnClickListener {
    final ExerciseListAdapter.ExerciseListViewHolder holder;
    final ExerciseListAdapter adapter;

    ExerciseListIncreaseClickListener(ExerciseListAdapter.ExerciseListViewHolder holder, ExerciseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.exercises.get(holder.getLayoutPosition()).setDuration(adapter.exercises.get(holder.getLayoutPosition()).getDuration() + 5);
        // Only the duration text is updated, with no rebind; 60 becomes 65 and is passed to
        // formatTimer as 65000.
        holder.durationText.setText(TimeFormatter.formatTimer(adapter.exercises.get(holder.getLayoutPosition()).getDuration() * 1000L));
    }
}
