package com.melnolio.tallerworkout.heightincrease.activity;

/**
 * Turns the next button back on when posted after a delay.
 */
class EnableSecondButtonRunnable implements Runnable {
    final WorkoutActivity activity;

    EnableSecondButtonRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nextButton.setEnabled(true);
    }
}
