/*
 * Runs once per second on the activity handler, first through a preparation phase and then the
 * exercise timer. While exerciseReady is true it raises pendingStep to 15. It announces the next
 * exercise at step 7, counts down aloud at steps 12 to 14, then says go and starts the progress
 * bars. After that each tick adds an elapsed second and removes one from countdown; at zero it
 * moves to the next exercise or finishes the workout.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;
import com.melnolio.tallerworkout.heightincrease.view.custom.AnimateHorizontalProgressBar;

class WorkoutTickRunnable implements Runnable {
    final WorkoutActivity activity;
    WorkoutTickRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.exerciseReady) {
            if (activity.pendingStep >= 15) {
                activity.hintText.setVisibility(View.INVISIBLE);
                activity.repsText.setVisibility(View.INVISIBLE);
                activity.speak(activity.getResources().getString(R.string.voice_go));
                // Example: duration 30 and countdown 30 give the text 0/30 followed by a seconds
                // mark.
                activity.durationText.setText(activity.currentExercise.getDuration() - activity.countdown + "/" + activity.currentExercise.getDuration() + "\"");
                try {
                    activity.overallProgress.setMax(activity.currentExercise.getDuration() * 1000 );
                    activity.overallProgress.setDuration(activity.currentExercise.getDuration() * 1000);
                    activity.overallProgress.animateProgress();
                    // The child at currentIndex is this exercise's segment bar; a failed cast or a
                    // missing child is caught and only logged.
                    AnimateHorizontalProgressBar progressBar = (AnimateHorizontalProgressBar) activity.exerciseProgressLayout.getChildAt(activity.currentIndex);
                    progressBar.animateProgress();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.exerciseReady = false;
            } else {
                //bo 3 gjay trc voice
                if (activity.pendingStep >= 12) {
                    activity.hintText.setVisibility(View.VISIBLE);
                    // Example: pendingStep 12 shows and speaks 3, 13 gives 2 and 14 gives 1.
                    activity.hintText.setText(String.valueOf(15 - activity.pendingStep));
                    activity.speak(String.valueOf(15 - activity.pendingStep));
                }else if(activity.pendingStep == 7){
                    activity.speak(activity.getResources().getString(R.string.voice_next)+" "+activity.currentExercise.getName());
                }
                activity.pendingStep++;
            }
            activity.handler.postDelayed(activity.progressTicker, 1000);

        } else {
            if (activity.countdown <= 0) {
                activity.currentIndex++;
                // Example: with 4 exercises index 3 is the last, so raising it to 4 ends the
                // workout.
                if (activity.currentIndex <= activity.exercises.size() - 1) {
                    activity.speak(activity.currentExercise.getName() + " " + activity.getResources().getString(R.string.voice_finish));
                    activity.showExercise();
                } else {
                    activity.finishWorkout();
                }
            } else {
                activity.elapsedSeconds++;
                activity.maybeShowAd();
                activity.subtitleText.setText(TimeFormatter.formatTimer(activity.elapsedSeconds * 1000L));
                activity.countdown--;
                activity.durationText.setText(activity.currentExercise.getDuration() - activity.countdown + "/"
                        + activity.currentExercise.getDuration() + "\"");

                // Countdown was above zero before the decrement, so this always holds and the tick
                // reposts; the next tick, finding zero, advances.
                if (activity.countdown >= 0) {
                    activity.handler.postDelayed(activity.progressTicker, 1000);
                }
            }
        }
    }
}
