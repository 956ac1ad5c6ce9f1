package com.melnolio.tallerworkout.heightincrease.activity;

/**
 * Turns the previous button back on when posted after a delay.
 */
class EnableButtonRunnable implements Runnable {
    final WorkoutActivity activity;

    EnableButtonRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previousButton.setEnabled(true);
    }
}
