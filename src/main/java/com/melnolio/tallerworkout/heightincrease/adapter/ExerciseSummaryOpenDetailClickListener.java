/*
 * Posts an open-detail event on the default EventBus when a summary row is tapped.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class ExerciseSummaryOpenDetailClickListener implements View.OnClickListener {
    final ExerciseSummaryAdapter.ExerciseSummaryViewHolder holder;
    final ExerciseSummaryAdapter adapter;

    ExerciseSummaryOpenDetailClickListener(ExerciseSummaryAdapter.ExerciseSummaryViewHolder holder, ExerciseSummaryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The event holds the key on_open_detail_exercise, the adapter's gender and the id of the
        // exercise at the tapped row.
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_exercise", adapter.gender, adapter.exercises.get(holder.getLayoutPosition()).getId()));
    }
}
