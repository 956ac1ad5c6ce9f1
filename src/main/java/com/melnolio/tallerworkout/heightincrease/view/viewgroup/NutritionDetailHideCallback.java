/*
 * Runs after an AdManager dismissal. It slides the nutrition detail view out horizontally over 300
 * ms, using an interpolator built from the view's context, and passes a ClearAnimListener built on
 * this callback along with the slide.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;

class NutritionDetailHideCallback implements AdManager.DismissCallback {
    final NutritionDetailView view;

    NutritionDetailHideCallback(NutritionDetailView view) {
        this.view = view;
    }

    @Override
    public void onDismissed() {
        SlideAnimations.slideOutHorizontallyWithListener(
                view,
                InterpolatorFactory.create(view.context),
                300L,
                new ClearAnimListener(this));
    }
}
