/*
 * Passes the LoadingView to VisibleOnStartListener and adds no behaviour of its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnStartListener;

class LoadingViewShowListener extends VisibleOnStartListener {
    LoadingViewShowListener(LoadingView loadingView) {
        super(loadingView);
    }
}
