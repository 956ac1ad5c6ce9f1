/*
 * Implements the quick-detail view's listener interface while holding a reference to the workout
 * activity.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ExerciseQuickDetailView;

class QuickDetailCallback implements ExerciseQuickDetailView.QuickDetailListener {
    final WorkoutActivity activity;
    QuickDetailCallback(WorkoutActivity activity) {
        this.activity = activity;
    }
}
