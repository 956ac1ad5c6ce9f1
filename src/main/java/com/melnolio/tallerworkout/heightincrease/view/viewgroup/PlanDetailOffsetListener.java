package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.graphics.PorterDuff;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;

class PlanDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final PlanDetailView view;

    PlanDetailOffsetListener(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative while collapsing. The icon turns dark once the
        // visible toolbar height falls under twice the minimum height, for example 600 + (-450) = 150 <
        // 2 * 100.
        if (view.collapsingToolbar.getHeight() + verticalOffset <
                2 * ViewCompat.getMinimumHeight(view.collapsingToolbar)) {
            view.toolbar.getNavigationIcon().setColorFilter(view.context.getResources().getColor(R.color.black2), PorterDuff.Mode.SRC_ATOP);
        } else {
            view.toolbar.getNavigationIcon().setColorFilter(view.context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        }

    }
}
