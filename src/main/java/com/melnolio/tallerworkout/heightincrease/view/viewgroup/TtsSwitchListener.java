/*
 * Saves the Tts enable preference as soon as the attached switch changes, using the held
 * SettingView's context; there is no separate confirm step.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.widget.CompoundButton;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

class TtsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingView settingView;

    TtsSwitchListener(SettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setEnableTts(settingView.context, isChecked);
    }
}
