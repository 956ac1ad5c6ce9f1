/*
 * Raises a row's exercise duration by 5 on each tap, with no upper limit, writing into the shared
 * list.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

class ExerciseIncreaseClickListener implements View.OnClickListener {
    final ExerciseAdapter.ExerciseViewHolder holder;
    final ExerciseAdapter adapter;

    ExerciseIncreaseClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.exercises.get(holder.getLayoutPosition()).setDuration(adapter.exercises.get(holder.getLayoutPosition()).getDuration() + 5);
        // The text is set directly instead of calling notifyItemChanged, so the thumbnail is not
        // reloaded; 30 becomes 35 and is passed to formatTimer as 35000.
        holder.durationText.setText(TimeFormatter.formatTimer(adapter.exercises.get(holder.getLayoutPosition()).getDuration() * 1000L));
    }
}
