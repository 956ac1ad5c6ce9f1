/*
 * When AdManager reports its ad dismissed, slides the category view out horizontally by a full
 * screen width over 300 ms.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.utils.ScreenUtils;

class CategoryHideCallback implements AdManager.DismissCallback {
    final NutritionCategoryView categoryView;

    CategoryHideCallback(NutritionCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void onDismissed() {
        // Resetting the category view waits for CollapseEndListener, which runs when this slide
        // finishes.
        SlideAnimations.slideOutHorizontallyWithListener(this.categoryView, ScreenUtils.getScreenWidth(this.categoryView.context), 300L, new CollapseEndListener(this));
    }
}
