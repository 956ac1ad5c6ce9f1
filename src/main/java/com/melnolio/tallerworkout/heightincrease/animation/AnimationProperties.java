/*
 * Property names passed to ObjectAnimator.ofFloat, which drives the View setter that matches each
 * name.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

public class AnimationProperties {

    public static String
            translationYName = "translationY",
            translationXName = "translationX",
            alphaName = "alpha",
            scaleYName = "scaleY";
}
