/*
 * Tints the detail toolbar's navigation icon as the app bar scrolls: accent while the visible part
 * of the collapsing toolbar is under twice its minimum height, colorPrimaryDark otherwise.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.graphics.PorterDuff;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;

class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final NutritionDetailView detailView;

    ToolbarOffsetListener(NutritionDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and negative while collapsing; e.g. height 600
        // and minimum 112 give a threshold of 224, so offset -400 leaves 200 and picks accent.
        if (verticalOffset + this.detailView.collapsingToolbar.getHeight() < 2 * ViewCompat.getMinimumHeight(this.detailView.collapsingToolbar)) {
            this.detailView.toolbar.getNavigationIcon().setColorFilter(this.detailView.context.getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        } else {
            this.detailView.toolbar.getNavigationIcon().setColorFilter(this.detailView.context.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        }

    }
}
