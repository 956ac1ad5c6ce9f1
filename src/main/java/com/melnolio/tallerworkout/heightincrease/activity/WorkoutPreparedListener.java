/*
 * Starts an exercise once its video is prepared, storing the player on the activity and looping
 * it. If the activity was paused on leaving, it only calls togglePause(false) and clears that
 * flag. Otherwise it resets countdown to the exercise duration and pendingStep to 0. It then
 * animates a 15000 ms progress run to match the tick runnable's fifteen one-second preparation
 * steps. Finally it posts progressTicker, starts playback and fades out a visible content layout
 * over 500 ms.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

class WorkoutPreparedListener implements MediaPlayer.OnPreparedListener {
    final WorkoutActivity activity;
    WorkoutPreparedListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        activity.videoPlayer = player;
        activity.videoPlayer.setLooping(true);

        if (activity.pausedOnLeave) {
            activity.togglePause(false);
            activity.pausedOnLeave = false;
        } else {
            activity.countdown = activity.currentExercise.getDuration();
            activity.pendingStep = 0;
            try {
                activity.overallProgress.setMax(15000);
                activity.overallProgress.setDuration(15000);
                activity.overallProgress.animateProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.handler.post(activity.progressTicker);
            try {
                activity.videoPlayer.start();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (activity.contentLayout.getVisibility() == View.VISIBLE) {
                FadeAnimations.fadeOutAndHide(activity.contentLayout, 500L);
            }
        }
    }
}
