/*
 * Shows the result view for the workout if it is not already visible, then marks the workout as no
 * longer running.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

class WorkoutSaveRunnable implements Runnable {
    final WorkoutActivity activity;

    WorkoutSaveRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resultView != null && !activity.resultView.isResultVisible()) {
            // A program takes precedence over a custom plan; with neither set no result shows, but
            // workoutRunning still turns false.
            if (activity.program != null) {
                activity.resultView.showResult(activity.program.getId(), activity.planName, activity.planIndex,
                        activity.elapsedSeconds);
            } else if (activity.myPlan != null) {
                activity.resultView.showResult(activity.myPlan.getId(), activity.myPlan.getName(), activity.planIndex,
                        activity.elapsedSeconds);
            }
        }
        activity.workoutRunning = false;
    }
}
