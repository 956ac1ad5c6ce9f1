/*
 * After the ad is dismissed, this returns RESULT_CANCELED with the launching intent and finishes
 * the workout activity, so the caller sees a cancelled workout.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

class WorkoutCancelCallback implements AdManager.DismissCallback {
    final WorkoutActivity activity;
    WorkoutCancelCallback(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
        activity.finish();
    }
}
