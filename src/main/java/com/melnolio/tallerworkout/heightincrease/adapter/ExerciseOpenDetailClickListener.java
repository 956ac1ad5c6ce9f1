/*
 * Posts an open-detail event on the default EventBus when a selection-list thumbnail is tapped.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class ExerciseOpenDetailClickListener implements View.OnClickListener {
    final ExerciseAdapter.ExerciseViewHolder holder;
    final ExerciseAdapter adapter;

    ExerciseOpenDetailClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Subscribers receive the on_open_detail_exercise key, the adapter's gender and the tapped
        // exercise's id.
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_exercise", adapter.gender, adapter.exercises.get(holder.getLayoutPosition()).getId()));
    }
}
