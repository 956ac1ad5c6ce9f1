/*
 * Glide target for the onboarding image. When the drawable is ready, it is placed in the
 * container's image view and the onboarding view then fades in over 300 ms.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

class OnboardingImageTarget extends SimpleTarget<Drawable> {
    final OnboardingView view;
    final ViewGroup container;

    OnboardingImageTarget(OnboardingView view, ViewGroup container) {
        this.view = view;
        this.container = container;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The container must hold a view with the id image; otherwise findViewById returns null.
        ImageView imageView = container.findViewById(R.id.image);
        imageView.setImageDrawable(resource);

        // The fade starts only after the image is set; OnboardingShowTask is handed this target.
        FadeAnimations.fadeInWithListener(view, 300L, new OnboardingShowTask(this));
    }
}
