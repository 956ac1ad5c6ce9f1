/*
 * Alpha fades built on AnimatorSetBuilder, each a single animator with a fixed start and end
 * value. A view therefore jumps to full or zero alpha at the start, whatever its current alpha.
 * The methods differ only in the listener attached to the set: one built for the view, or one
 * supplied by the caller.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimations {

    /**
     * Fades alpha from 1 to 0 and attaches a GoneOnEndListener built for the view. The fade starts
     * from full opacity even if the view was already partly faded.
     */
    public static void fadeOutAndHide(View view, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(new GoneOnEndListener(view));
        builder.start();
    }

    /**
     * Same fade as fadeOutAndHide, but it attaches an InvisibleOnEndListener for the view instead.
     */
    public static void fadeOutInvisible(View view, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(new InvisibleOnEndListener(view));
        builder.start();
    }

    /**
     * Fades alpha from 0 to 1, so the view is fully transparent as the animation begins. It
     * attaches a VisibleOnStartListener for the view.
     */
    public static void fadeInShow(View view, long duration) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(new VisibleOnStartListener(view));
        builder.start();
    }

    /**
     * The caller's listener is the only one attached, so any visibility change at the end is up to
     * the caller.
     */
    public static void fadeOutWithListener(View view, long duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 1f, 0f));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }

    /**
     * Same as fadeInShow, except that the caller's listener replaces the built-in one.
     */
    public static void fadeInWithListener(View view, long duration, Animator.AnimatorListener listener) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(listener);
        builder.start();
    }
}
