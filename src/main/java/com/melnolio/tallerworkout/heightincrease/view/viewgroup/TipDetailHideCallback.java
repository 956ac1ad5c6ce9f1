/*
 * Runs after the interstitial shown by TipDetailView.hide is dismissed. It slides the detail view
 * out over 300 ms, using an interpolator built from the view's context, and hands cleanup to
 * TipDetailResetListener.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;

class TipDetailHideCallback implements AdManager.DismissCallback {
    final TipDetailView detailView;

    TipDetailHideCallback(TipDetailView view) {
        detailView = view;
    }

    @Override
    public void onDismissed() {
        SlideAnimations.slideOutHorizontallyWithListener(detailView,
                InterpolatorFactory.create(detailView.context),
                300L,
                new TipDetailResetListener(this));
    }
}
