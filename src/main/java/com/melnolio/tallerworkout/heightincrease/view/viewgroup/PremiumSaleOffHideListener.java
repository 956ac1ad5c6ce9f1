package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PremiumSaleOffHideListener extends AnimatorListenerAdapter {
    final PremiumSaleOffView saleOffView;

    PremiumSaleOffHideListener(PremiumSaleOffView saleOffView) {
        this.saleOffView = saleOffView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        saleOffView.setVisibility(View.GONE);
        // Detached so the next show can add the shared view to another activity's content.
        if (saleOffView.getParent() != null) {
            ((ViewGroup) saleOffView.getParent()).removeView(saleOffView);
        }
    }
}
