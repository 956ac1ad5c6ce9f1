package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class ExerciseListRemoveClickListener implements View.OnClickListener {
    final ExerciseListAdapter.ExerciseListViewHolder holder;
    final ExerciseListAdapter adapter;

    ExerciseListRemoveClickListener(ExerciseListAdapter.ExerciseListViewHolder holder, ExerciseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Removes the entry from the shared list, then notifies at the same position. Both calls
        // read the layout position before the list is re-laid out.
        adapter.exercises.remove(holder.getLayoutPosition());
        adapter.notifyItemRemoved(holder.getLayoutPosition());
    }
}
