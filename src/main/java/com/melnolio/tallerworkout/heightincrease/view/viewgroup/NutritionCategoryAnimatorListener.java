/*
 * Animator callbacks for showing a NutritionCategoryView. The view becomes visible as the
 * animation starts, so it is seen sliding in, and it receives the held string only when the
 * animation ends; cancel and repeat do nothing.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.widget.LinearLayout;

class NutritionCategoryAnimatorListener implements Animator.AnimatorListener {
    final String data;
    final NutritionCategoryView categoryView;

    NutritionCategoryAnimatorListener(NutritionCategoryView view, String data) {
        categoryView = view;
        this.data = data;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        categoryView.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        categoryView.setData(data);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
