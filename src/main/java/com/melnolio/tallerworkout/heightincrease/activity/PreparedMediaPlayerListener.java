/*
 * Stores the prepared background-music player on the activity. It starts playing only if
 * background music is still enabled in preferences when preparation finishes.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.media.MediaPlayer;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

class PreparedMediaPlayerListener implements MediaPlayer.OnPreparedListener {
    final WorkoutActivity activity;

    PreparedMediaPlayerListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Stored even when music is disabled, so the activity keeps a reference to the prepared
        // player.
        activity.musicPlayer = mediaPlayer;
        if (AppPreferences.getEnableBackgroundMusic(activity)) {
            activity.musicPlayer.start();
        }
    }
}
