/*
 * Cleanup listener for the tip detail slide-out. When the animation ends, it hides the panel and
 * resets its header, texts, image and container through the view held by its
 * TipDetailHideCallback.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.widget.LinearLayout;

import com.melnolio.tallerworkout.heightincrease.R;

class TipDetailResetListener implements Animator.AnimatorListener {
    final TipDetailHideCallback owner;

    TipDetailResetListener(TipDetailHideCallback callback) {
        owner = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    // Clear the detail view once it has slid out
    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE, because show only animates in from INVISIBLE.
        owner.detailView.setVisibility(LinearLayout.INVISIBLE);
        // Re-expands the app bar without animation, so the next tip opens with its header shown.
        owner.detailView.appBarLayout.setExpanded(true, false);
        owner.detailView.nameView.setText("");
        owner.detailView.contentView.setText("");
        owner.detailView.toolbar.setTitle("");
        owner.detailView.imageView.setImageResource(R.drawable.bg_nutrition);
        // This also removes the banner that setData added.
        owner.detailView.container.removeAllViews();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
