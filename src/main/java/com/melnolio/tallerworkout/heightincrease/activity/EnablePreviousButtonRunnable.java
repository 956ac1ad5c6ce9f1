/*
 * Turns the workout activity's previous button back on when run, reading the button field from the
 * activity at that moment.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

class EnablePreviousButtonRunnable implements Runnable {
    final WorkoutActivity activity;

    EnablePreviousButtonRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previousButton.setEnabled(true);
    }
}
