package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class PremiumSaleOffHideListener implements Animator.AnimatorListener {
    final PremiumSaleOffView saleOffView;

    PremiumSaleOffHideListener(PremiumSaleOffView saleOffView) {
        this.saleOffView = saleOffView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        saleOffView.setVisibility(View.GONE);
        // Detached so the next show can add the shared view to another activity's content.
        if (saleOffView.getParent() != null) {
            ((ViewGroup) saleOffView.getParent()).removeView(saleOffView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
