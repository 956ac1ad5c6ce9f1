/*
 * After the ad is dismissed, this returns RESULT_OK with the activity's launching intent and
 * finishes the workout activity reached through the parent result callback.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

class ResultFinishCallback implements AdManager.DismissCallback {
    final WorkoutResultCallback parent;
    ResultFinishCallback(WorkoutResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismissed() {
        parent.activity.setResult(Activity.RESULT_OK, parent.activity.getIntent());
        parent.activity.finish();
    }
}
