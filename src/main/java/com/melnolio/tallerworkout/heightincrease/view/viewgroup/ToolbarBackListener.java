/*
 * Click handler that asks the held SettingView to animate out; it does nothing more.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    final SettingView settingView;

    ToolbarBackListener(SettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View v) {
        settingView.animateOut();
    }
}
