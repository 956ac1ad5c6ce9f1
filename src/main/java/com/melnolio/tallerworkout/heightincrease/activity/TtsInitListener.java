/*
 * Completes text-to-speech setup for the workout screen when the engine reports its init status.
 * On success it applies the stored language code and falls back to the device locale when that
 * language lacks data or support. It then enables the sound toggle with the on or off icon chosen
 * by the TTS preference. On failure it shows the off icon, disables the toggle and shows a toast
 * with the error.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.speech.tts.TextToSpeech;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final WorkoutActivity activity;
    TtsInitListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // A bare code such as "en" gives a Locale with no country part.
            Locale locale = new Locale(AppPreferences.getLanguageCode(activity));
            int result = activity.tts.setLanguage(locale);

            // TTS is not supported for Locale, using default.
            if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                activity.tts.setLanguage(Locale.getDefault());
            }
            activity.soundToggle.setEnabled(true);
            if (AppPreferences.getEnableTts(activity)) {
                activity.soundToggle.setImageResource(R.drawable.ic_exercise_sound_on);
            } else {
                activity.soundToggle.setImageResource(R.drawable.ic_exercise_sound_off);
            }
        } else {
            activity.soundToggle.setImageResource(R.drawable.ic_exercise_sound_off);
            activity.soundToggle.setEnabled(false);
            ToastHelper.showShortToast(activity, activity.getString(R.string.tts_failed));
        }
    }
}
