/*
 * Reaches the workout activity through the pre-cache callback's task holder, so the dialog call
 * can run from a delayed handler post.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

/**
 * Shows the error dialog on the activity.
 */
class ShowErrorDialogRunnable implements Runnable {
    final WorkoutPreCacheCallback parent;
    ShowErrorDialogRunnable(WorkoutPreCacheCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.activity.showErrorDialog();
    }
}
