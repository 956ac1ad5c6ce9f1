package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.media.MediaPlayer;

class ExerciseQuickDetailPreparedListener implements MediaPlayer.OnPreparedListener {
    final ExerciseQuickDetailView view;

    ExerciseQuickDetailPreparedListener(ExerciseQuickDetailView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        mp.setLooping(true);
        // A set loadData skips one pause and is cleared, so the next prepare pauses again;
        // otherwise the prepared clip stays paused.
        if (view.loadData) {
            view.loadData = false;
        } else {
            view.videoView.pause();
        }
    }
}
