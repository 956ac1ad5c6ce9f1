/*
 * Tints the category screen's toolbar navigation icon as its app bar scrolls, picking a dark or a
 * light colour from how much of the collapsing toolbar is still showing.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.graphics.PorterDuff;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;

class NutritionCategoryOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final NutritionCategoryView categoryView;

    NutritionCategoryOffsetListener(NutritionCategoryView view) {
        this.categoryView = view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative, so the sum is the toolbar height still on screen.
        // For example, height 600, minimum 150 and offset -350 give 250, which is below 300, so
        // the dark tint is used.
        if ((categoryView.collapsingToolbar.getHeight() + verticalOffset)
                < (2 * ViewCompat.getMinimumHeight(categoryView.collapsingToolbar))) {

            categoryView.toolbar.getNavigationIcon().setColorFilter(
                    categoryView.context.getResources().getColor(R.color.nav_icon_dark),
                    PorterDuff.Mode.SRC_ATOP);
        }
        else {
            categoryView.toolbar.getNavigationIcon().setColorFilter(
                    categoryView.context.getResources().getColor(R.color.nav_icon_light),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }
}
