package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ExerciseListRemoveClickListener implements View.OnClickListener {
    final ExerciseListAdapter.ExerciseListViewHolder holder;
    final ExerciseListAdapter adapter;

    ExerciseListRemoveClickListener(ExerciseListAdapter.ExerciseListViewHolder holder, ExerciseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Removes the entry from the shared list, then notifies at the same position. A row already
        // removed and still animating out has no adapter position, so a second tap does nothing.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.exercises.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
