/*
 * Drives a settings panel's show animation. The panel becomes visible as the animation starts, so
 * it can be seen while it moves, and its switches are refreshed once the animation ends.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class SettingAnimationListener implements Animator.AnimatorListener {
    final SettingView settingView;

    SettingAnimationListener(SettingView view) {
        this.settingView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        settingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        settingView.refreshSwitches();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
