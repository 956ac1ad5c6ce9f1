/*
 * Touch listener holding a SettingView; because it returns a fixed value, the view it is attached
 * to keeps every event it receives.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class SettingTouchListener implements View.OnTouchListener {
    final SettingView settingView;

    SettingTouchListener(SettingView settingView) {
        this.settingView = settingView;
    }

    // Consumes touches so they do not reach the views underneath
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
