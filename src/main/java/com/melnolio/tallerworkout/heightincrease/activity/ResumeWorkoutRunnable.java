package com.melnolio.tallerworkout.heightincrease.activity;

/**
 * Shows the error dialog on the activity.
 */
class ResumeWorkoutRunnable implements Runnable {
    final ResultViewCallback parent;
    ResumeWorkoutRunnable(ResultViewCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.activity.showErrorDialog();
    }
}
