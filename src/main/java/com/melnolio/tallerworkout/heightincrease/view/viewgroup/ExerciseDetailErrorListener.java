/*
 * Handles a video playback error in the exercise detail view by showing a short toast with the
 * can-not-load message.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.media.MediaPlayer;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

class ExerciseDetailErrorListener implements MediaPlayer.OnErrorListener {
    final ExerciseDetailView view;

    ExerciseDetailErrorListener(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        ToastHelper.showShortToast(view.context, view.getResources().getString(R.string.video_can_not_load));
        // Returning true marks the error as handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
