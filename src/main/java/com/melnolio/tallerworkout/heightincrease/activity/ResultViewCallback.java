package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.manager.CountdownTimer;

/**
 * Ties the countdown timer to the workout screen through short delayed posts.
 */
class ResultViewCallback implements CountdownTimer.CountdownListener {
    final LoadWorkoutTask holder;
    ResultViewCallback(LoadWorkoutTask holder) {
        this.holder = holder;
    }

    @Override
    public void onTimerStart() {
        // A 100 ms delay lets the current frame finish before the start dialog opens.
        holder.activity.handler.postDelayed(new ResumeWorkoutRunnable(this), 100);
    }

    @Override
    public void onTimerTick() {
        // Each tick schedules a check one second later that moves on to the exercise.
        holder.activity.handler.postDelayed(new HideControlsRunnable(this), 1000);
    }
}
