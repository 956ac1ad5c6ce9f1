/*
 * Recolours the toolbar's navigation icon on every app bar offset change, taking the colours from
 * the held view's context.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.graphics.PorterDuff;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;

/**
 * Tints the back icon dark once the app bar is nearly collapsed and white over the header.
 */
class ProgramDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ProgramDetailView view;

    ProgramDetailOffsetListener(ProgramDetailView view) {
        this.view = view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero when the bar is fully expanded and grows negative as it
        // collapses, so the sum is the toolbar height still visible. With height 600 and minimum
        // height 56, the icon turns dark once fewer than 112 px remain, that is, at an offset
        // below -488.
        if (view.collapsingToolbar.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(view.collapsingToolbar)) {
            view.toolbar.getNavigationIcon().setColorFilter(view.context.getResources().getColor(R.color.black2), PorterDuff.Mode.SRC_ATOP);
        } else {
            view.toolbar.getNavigationIcon().setColorFilter(view.context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
