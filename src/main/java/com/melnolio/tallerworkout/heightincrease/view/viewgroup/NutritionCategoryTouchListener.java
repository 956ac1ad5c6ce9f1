package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Blocks touches from passing through the category view to whatever lies beneath it.
 */
class NutritionCategoryTouchListener implements View.OnTouchListener {
    final NutritionCategoryView categoryView;

    NutritionCategoryTouchListener(NutritionCategoryView view) {
        categoryView = view;
    }

    // Consume all touches so they do not reach the views underneath
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
