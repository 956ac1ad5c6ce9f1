/*
 * Once the exercise detail clip is prepared, it is set to loop and starts playing at once.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.media.MediaPlayer;

class ExerciseDetailPreparedListener implements MediaPlayer.OnPreparedListener {
    final ExerciseDetailView view;

    ExerciseDetailPreparedListener(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        mp.setLooping(true);
        mp.start();
    }
}
