/*
 * Posts an open-detail event on the default EventBus when a working-list thumbnail is tapped.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class ExerciseListOpenDetailClickListener implements View.OnClickListener {
    final ExerciseListAdapter.ExerciseListViewHolder holder;
    final ExerciseListAdapter adapter;

    ExerciseListOpenDetailClickListener(ExerciseListAdapter.ExerciseListViewHolder holder, ExerciseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The event carries the key on_open_detail_exercise, the adapter's gender and the id of
        // the exercise at the holder's layout position.
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_exercise", adapter.gender, adapter.exercises.get(holder.getLayoutPosition()).getId()));
    }
}
