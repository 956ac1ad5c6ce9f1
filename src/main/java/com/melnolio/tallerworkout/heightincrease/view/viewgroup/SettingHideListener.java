/*
 * Passes the SettingView to InvisibleOnEndListener and adds no behaviour of its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.InvisibleOnEndListener;

class SettingHideListener extends InvisibleOnEndListener {
    SettingHideListener(SettingView settingView) {
        super(settingView);
    }
}
