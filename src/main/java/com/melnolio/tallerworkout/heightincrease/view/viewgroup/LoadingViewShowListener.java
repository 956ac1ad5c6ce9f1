package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnEndListener;

class LoadingViewShowListener extends VisibleOnEndListener {
    LoadingViewShowListener(LoadingView loadingView) {
        super(loadingView);
    }
}
