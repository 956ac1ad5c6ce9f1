/*
 * Translation animations built with AnimatorSetBuilder, all but two paired with an alpha fade.
 * Distances are in pixels, and their sign sets the direction. Vertical slides give only the
 * translation animator an AccelerateDecelerateInterpolator. Methods without a listener argument
 * attach a listener built for the view, while the WithListener variants attach the caller's
 * listener.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SlideAnimations {

    /**
     * Starts slideDistance pixels from the rest position, below it for positive values, and moves
     * to 0 while fading in. For example, 200 and 300 ms move the view from +200 px to 0 in 300 ms.
     */
    public static void slideInVertically(View view, int slideDistance, int duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, AnimationProperties.translationYName, slideDistance, 0f);
        // The interpolator is set on the translation child before it joins the set, so the fade
        // does not get it.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        builder.addAnimator(animator);
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        // SlideInStartListener runs once as the slide and the fade start, since it listens on the
        // whole set.
        builder.addListener(new SlideInStartListener(view));
        builder.start();
    }

    /**
     * Same motion and fade as slideInVertically; only the attached listener differs.
     */
    public static void slideInVerticallyWithListener(View view, int slideDistance, int duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, AnimationProperties.translationYName, slideDistance, 0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        builder.addAnimator(animator);
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }

    /**
     * Moves from 0 to -slideDistance while fading out. For example, a distance of 300 leaves
     * translationX at -300 px with alpha 0.
     */
    public static void slideOutLeft(View view, int slideDistance, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, 0f, -slideDistance));
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(new SlideOutLeftEndListener(view));
        builder.start();
    }

    /**
     * Mirror of slideOutLeft: translationX goes from 0 to +slideDistance while alpha falls to 0.
     */
    public static void slideOutRight(View view, int slideDistance, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, 0f, slideDistance));
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(new SlideOutRightEndListener(view));
        builder.start();
    }

    /**
     * Reverse of slideInVerticallyWithListener: translationY goes from 0 to slideDistance, easing
     * in and out, while alpha goes from 1 to 0.
     */
    public static void slideOutVerticallyWithListener(View view, int slideDistance, int duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, AnimationProperties.translationYName, 0f, slideDistance);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        builder.addAnimator(animator);
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }

    /**
     * Has no alpha animator, unlike slideInFromRight, so the view keeps whatever alpha it has
     * while it slides.
     */
    public static void slideInFromRightWithListener(View view, int slideDistance, long duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, slideDistance, 0f));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }

    /**
     * Starts slideDistance pixels to the right and moves to 0 while fading in. It attaches a
     * SlideInFromRightStartListener for the view.
     */
    public static void slideInFromRight(View view, int slideDistance, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, slideDistance, 0f));
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(new SlideInFromRightStartListener(view));
        builder.start();
    }

    /**
     * Translation only, with no fade. A negative slideDistance moves the view left.
     */
    public static void slideOutHorizontallyWithListener(View view, int slideDistance, long duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, 0f, slideDistance));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }

    /**
     * Starts at -slideDistance, which is left of rest for a positive distance, and moves to 0
     * while fading in. It attaches a SlideInFromLeftStartListener for the view.
     */
    public static void slideInFromLeft(View view, int slideDistance, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.translationXName, -slideDistance, 0f));
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(new SlideInFromLeftStartListener(view));
        builder.start();
    }
}
