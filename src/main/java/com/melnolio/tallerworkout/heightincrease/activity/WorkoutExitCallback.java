/*
 * Answers the exit-confirmation dialog: onConfirm calls togglePause(false) on the workout, while
 * onCancel leaves the screen.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.view.dialog.ConfirmCancelDialog;

class WorkoutExitCallback implements ConfirmCancelDialog.ConfirmCancelListener {
    final WorkoutActivity activity;
    WorkoutExitCallback(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.togglePause(false);
    }

    @Override
    public void onCancel() {
        // While the content layout still shows, the activity finishes at once with
        // RESULT_CANCELED; otherwise stopWorkout handles the exit.
        if (activity.contentLayout.getVisibility() == View.VISIBLE) {
            activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
            activity.finish();
        } else {
            activity.stopWorkout();
        }
    }
}
