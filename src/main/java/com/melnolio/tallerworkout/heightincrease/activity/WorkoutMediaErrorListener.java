/*
 * On a media playback error, this shows a toast, logs the error code, then moves past the exercise
 * whose media failed.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

class WorkoutMediaErrorListener implements MediaPlayer.OnErrorListener {
    final WorkoutActivity activity;
    WorkoutMediaErrorListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastHelper.showShortToast(activity, activity.getResources().getString(R.string.cannot_load_exercise_media));
        Log.e(WorkoutActivity.CLASS_NAME, "onError: " + what);
        activity.currentIndex++;
        // Example: with 5 exercises, index 5 means none remain; zero elapsed seconds then calls
        // stopWorkout, and any other count calls finishWorkout.
        if (activity.currentIndex <= activity.exercises.size() - 1) {
            activity.showExercise();
        } else if (activity.elapsedSeconds == 0) {
            activity.stopWorkout();
        } else {
            activity.finishWorkout();
        }
        // Returning true marks the error handled, so MediaPlayer skips its completion listener.
        return true;
    }
}
