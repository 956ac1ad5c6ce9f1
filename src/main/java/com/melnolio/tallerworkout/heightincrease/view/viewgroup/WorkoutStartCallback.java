/*
 * Handles the outcome of a rewarded ad for one program day. A failed result shows a long toast
 * from a string resource. A reward starts WorkoutActivity for result with request code 1, passing
 * the program's id and the holder's index as the day id. The host's context must be an Activity,
 * because it is cast to call startActivityForResult.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Intent;

import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

class WorkoutStartCallback implements com.melnolio.tallerworkout.heightincrease.controller.AdManager.RewardCallback {
    final ProgramDetailHolder host;

    WorkoutStartCallback(ProgramDetailHolder programDetailHolder) {
        host = programDetailHolder;
    }

    @Override
    public void onResult(boolean failed) {
        // A false result does nothing here; the workout starts only through onRewarded.
        if (failed)
            ToastHelper.showLongToast(host.detailView.context, host.detailView.context.getResources().getString(2131755114));
    }

    @Override
    public void onRewarded() {
        Intent intent = new Intent(host.detailView.context, WorkoutActivity.class);
        intent.setAction("action_workout_main_program");
        // Reads the program from the detail view at reward time, so it must still be set then.
        intent.putExtra("program_id", host.detailView.program.getId());
        intent.putExtra("day_id", host.index);
        ((Activity) host.detailView.context).startActivityForResult(intent, 1);
    }
}
