/*
 * Closes the workout screen with a cancelled result when the message dialog is acknowledged, and
 * passes the activity's own launch intent back as the result data.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;

import com.melnolio.tallerworkout.heightincrease.view.dialog.MessageDialog;

class DialogCancelCallback implements MessageDialog.OnAcknowledgeListener {
    final WorkoutActivity activity;

    DialogCancelCallback(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledged() {
        activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
        activity.finish();
    }
}
