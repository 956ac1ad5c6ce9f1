/*
 * When AdManager reports that the ad was dismissed, ends the workout screen with RESULT_OK and
 * returns the activity's own launch intent as the result data.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

class WorkoutFinishedCallback implements AdManager.DismissCallback {
    final WorkoutActivity activity;

    WorkoutFinishedCallback(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
