/*
 * Drives the tip detail panel during its slide-in. It makes the view visible as the animation
 * starts and binds the held TipEntity when it ends; cancel and repeat are ignored.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.widget.LinearLayout;

import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;

class TipDetailAnimatorListener implements Animator.AnimatorListener {
    final TipEntity tip;
    final TipDetailView detailView;

    TipDetailAnimatorListener(TipDetailView view, TipEntity entity) {
        tip = entity;
        detailView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        detailView.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Binding waits until the slide has finished.
        detailView.setData(tip);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
