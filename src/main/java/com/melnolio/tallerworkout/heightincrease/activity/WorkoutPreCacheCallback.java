package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;

/**
 * Ties the video pre-cache to the workout screen through short delayed posts.
 */
class WorkoutPreCacheCallback implements VideoCacheManager.PreCacheCallback {
    final LoadWorkoutTask holder;
    WorkoutPreCacheCallback(LoadWorkoutTask holder) {
        this.holder = holder;
    }

    @Override
    public void onCacheFailed() {
        // A 100 ms delay lets the current frame finish before the error dialog opens.
        holder.activity.handler.postDelayed(new ShowErrorDialogRunnable(this), 100);
    }

    @Override
    public void onCacheReady() {
        // Once cached, a check one second later moves on to the exercise.
        holder.activity.handler.postDelayed(new ShowExerciseRunnable(this), 1000);
    }
}
