/*
 * Resets a nutrition detail view after its hide animation ends: the owner's view is made invisible
 * and every field it showed is cleared, so the next food starts from empty texts, the default
 * banner and no progress views.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;

class ClearAnimListener implements Animator.AnimatorListener {
    final NutritionDetailHideCallback owner;

    ClearAnimListener(NutritionDetailHideCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Expanding the app bar with animate false reopens it at once, so the next detail shown
        // starts fully expanded.
        this.owner.view.setVisibility(View.INVISIBLE);
        this.owner.view.food = null;
        this.owner.view.appBar.setExpanded(true, false);
        this.owner.view.collapsingToolbar.setTitle("");
        this.owner.view.headerImage.setImageResource(R.drawable.im_banner_defaut);
        this.owner.view.typeText.setText("");
        this.owner.view.nameText.setText("");
        this.owner.view.contentText.setText("");
        this.owner.view.progressLayout.removeAllViews();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
