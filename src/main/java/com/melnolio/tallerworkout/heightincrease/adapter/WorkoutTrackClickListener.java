/*
 * Click listener bound to a WorkoutTrackAdapter item holder and its adapter. Its onClick body is
 * empty, so taps on those items trigger nothing here.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class WorkoutTrackClickListener implements View.OnClickListener {
    final WorkoutTrackAdapter.WorkoutItemViewHolder holder;
    final WorkoutTrackAdapter adapter;

    WorkoutTrackClickListener(WorkoutTrackAdapter.WorkoutItemViewHolder holder, WorkoutTrackAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }
}
