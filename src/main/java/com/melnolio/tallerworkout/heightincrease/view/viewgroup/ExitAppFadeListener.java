package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnEndListener;

class ExitAppFadeListener extends VisibleOnEndListener {
    ExitAppFadeListener(ExitAppView exitView) {
        super(exitView);
    }
}
