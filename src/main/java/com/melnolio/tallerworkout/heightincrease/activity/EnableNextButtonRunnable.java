/*
 * Turns the workout activity's next button back on when run, reading the button field from the
 * activity at that moment.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

class EnableNextButtonRunnable implements Runnable {
    final WorkoutActivity activity;

    EnableNextButtonRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nextButton.setEnabled(true);
    }
}
