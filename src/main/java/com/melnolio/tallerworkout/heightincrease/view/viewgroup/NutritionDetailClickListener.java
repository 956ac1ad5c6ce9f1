/*
 * Closes the nutrition detail view by calling its hide method when the view this listener is set
 * on is clicked.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class NutritionDetailClickListener implements View.OnClickListener {
    final NutritionDetailView detailView;

    NutritionDetailClickListener(NutritionDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View view) {
        this.detailView.hide();
    }
}
