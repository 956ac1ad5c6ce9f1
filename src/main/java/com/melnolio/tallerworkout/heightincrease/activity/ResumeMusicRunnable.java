/*
 * Wraps the workout activity's resumeMusic call so a handler can post or delay it.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

class ResumeMusicRunnable implements Runnable {
    final WorkoutActivity activity;

    ResumeMusicRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resumeMusic();
    }
}
