/*
 * Collects ObjectAnimators and plays them together in one AnimatorSet, so a single duration and
 * listener apply to every collected animator.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;

public class AnimatorSetBuilder {
    private AnimatorSet animatorSet = new AnimatorSet();
    private ArrayList<Animator> animators = new ArrayList<>();

    public AnimatorSetBuilder() {
        animatorSet = new AnimatorSet();
        animators = new ArrayList<>();
    }

    /**
     * Animators must all be added before this call, because playTogether reads the list as it is
     * now.
     */
    public void start() {
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    public void addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
    }

    /**
     * An AnimatorSet duration replaces each child animator's own duration.
     */
    public void setDuration(long duration) {
        animatorSet.setDuration(duration);
    }

    public void addAnimator(ObjectAnimator animator) {
        animators.add(animator);
    }
}
