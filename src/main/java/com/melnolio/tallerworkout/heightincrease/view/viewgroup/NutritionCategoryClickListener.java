/*
 * Click handler that asks the held NutritionCategoryView to hide. It ignores which view was
 * clicked, and the target is fixed at construction.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class NutritionCategoryClickListener implements View.OnClickListener {
    final NutritionCategoryView categoryView;
    NutritionCategoryClickListener(NutritionCategoryView view) {
        categoryView = view;
    }

    @Override
    public void onClick(View view) {
        categoryView.hide();
    }
}
