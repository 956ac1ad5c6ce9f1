package com.melnolio.tallerworkout.heightincrease.activity;

/**
 * Resumes music through the activity.
 */
class WorkoutRefreshRunnable implements Runnable {
    final WorkoutActivity activity;

    WorkoutRefreshRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resumeMusic();
    }
}
