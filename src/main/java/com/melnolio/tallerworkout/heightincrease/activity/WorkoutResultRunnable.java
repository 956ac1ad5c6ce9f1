/*
 * Processes a workout screen's result on MainActivity. A RESULT_OK result whose intent action asks
 * for premium after a finished workout posts the purchase event and closes whichever detail view
 * is open, checking the plan view first. Then, for any result, an open program view reloads its
 * data and an "on_update_after_training" event is posted.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;
import android.content.Intent;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class WorkoutResultRunnable implements Runnable {
    final MainActivity activity;
    final int resultCode;
    final Intent data;

    WorkoutResultRunnable(MainActivity activity, int resultCode, Intent data) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        if (resultCode == Activity.RESULT_OK) {
            // A null intent or a missing action skips the premium branch.
            if (data != null && data.getAction() != null) {
                if (data.getAction().equals("action_go_premium_after_finished_workout")) {
                    EventBus.getDefault().post(new EventBusEntity("on_go_to_purchase"));
                    if (activity.planDetailView != null && activity.planDetailView.isPlanVisible()) {
                        activity.planDetailView.hidePlan();
                    } else if (activity.programDetailView != null && activity.programDetailView.isProgramVisible()) {
                        activity.programDetailView.hideProgram();
                    }
                }
            }
        }
        if (activity.programDetailView != null && activity.programDetailView.isProgramVisible()) {
            activity.programDetailView.refreshData();
        }
        EventBus.getDefault().post(new EventBusEntity("on_update_after_training"));
    }
}
