/*
 * Handles the workout result view. Next returns RESULT_OK with the launching intent relabelled by
 * a go-premium action, which lets the caller tell this exit apart. A finish request first shows an
 * interstitial and leaves finishing to ResultFinishCallback.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;
import android.content.Intent;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.WorkoutResultView;

class WorkoutResultCallback implements WorkoutResultView.WorkoutResultListener {
    final WorkoutActivity activity;
    WorkoutResultCallback(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextClicked() {
        Intent i = activity.getIntent();
        i.setAction("action_go_premium_after_finished_workout");

        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }

    @Override
    public void onFinishRequested() {
        AdManager.getInstance().showInterstitial(activity, true, new ResultFinishCallback(this));
    }
}
