/*
 * Finishes hiding a nutrition category view once the slide-out started by CategoryHideCallback
 * ends: the view goes invisible and its list, title, header image and progress views are reset for
 * the next category.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;

class CollapseEndListener implements Animator.AnimatorListener {
    final CategoryHideCallback owner;

    CollapseEndListener(CategoryHideCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.categoryView.setVisibility(View.INVISIBLE);
        // A null adapter drops the old category's items, and the app bar is reopened without
        // animation so the next show starts expanded.
        this.owner.categoryView.recyclerView.setAdapter(null);
        this.owner.categoryView.appBar.setExpanded(true, false);
        this.owner.categoryView.collapsingToolbar.setTitle("");
        this.owner.categoryView.headerImage.setImageResource(R.drawable.im_banner_defaut);
        this.owner.categoryView.progressLayout.removeAllViews();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
