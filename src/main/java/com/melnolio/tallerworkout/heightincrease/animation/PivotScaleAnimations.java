/*
 * Grows a view downward from its top edge by scaling its height from 0 to 1 while fading it in,
 * both over the same duration.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class PivotScaleAnimations {

    public static void expandFromTop(View view, int duration) {
        // A pivot at y=0 keeps the top edge fixed while scaleY grows. The pivot stays set after
        // the animation ends.
        view.setPivotY(0);
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.scaleYName, 0f, 1f));
        builder.addAnimator(ObjectAnimator.ofFloat(view, AnimationProperties.alphaName, 0f, 1f));
        builder.setDuration(duration);
        builder.addListener(new ExpandStartListener(view));
        builder.start();
    }
}
