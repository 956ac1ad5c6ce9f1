/*
 * Extends the stock horizontal progress bar so it can fill itself from 0 to its maximum over time.
 * animateProgress drives the inherited progress property through an ObjectAnimator. An
 * AnimateBarListener attached to that animator zeroes the bar at start and pins it to max at a
 * normal end. Only one animator is kept. animateProgress, reset, setProgressToMax and setMax each
 * cancel the current animator first, while pause and resume act on it in place.
 */
package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {

    private ObjectAnimator animator;
    private int duration;
    private Interpolator interpolator;
    /**
     * Copy of the last value passed to setMax. It is package-private because AnimateBarListener
     * reads it when the animation ends.
     */
    int max;

    public AnimateHorizontalProgressBar(Context context) {
        super(context);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle,
                                        int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void pause() {
        if(null != animator && animator.isRunning()){
            animator.pause();
        }
    }

    public void resume() {
        if(null != animator && animator.isPaused()){
            animator.resume();
        }
    }

    public void setProgressToMax() {
        if(null != animator){
            animator.cancel();
            animator = null;
        }
        setProgress(max);
    }

    public void reset() {
        if(null != animator){
            animator.cancel();
            animator = null;
        }
        setProgress(0);
    }

    public void animateProgress() {
        if(null != animator){
            animator.cancel();
            animator = null;
        }
        // ofInt reaches setProgress through the property name, so every frame goes through the
        // normal ProgressBar update.
        animator = ObjectAnimator.ofInt(this, "progress", 0, max);
        if (null == interpolator) {
            interpolator = new LinearInterpolator();
        }
        animator.setInterpolator(interpolator);
        // A zero duration is replaced by 1000 ms and written back, so later runs keep 1 s until
        // setDuration changes it. setDuration(0) falls back to 1000 again on the next run.
        if (duration == 0) {
            duration = 1000;
        }
        animator.setDuration(duration);
        animator.addListener(new AnimateBarListener(this));
        animator.start();
    }

    public void setDuration(int duration) {
        this.duration = duration;

    }

    /**
     * Stores the interpolator for animateProgress without calling super, so ProgressBar's own
     * indeterminate-mode interpolator is left unchanged.
     */
    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        // A running animation targets the old maximum, so it is cancelled. The listener then
        // leaves progress where it stopped.
        if(null != animator){
            animator.cancel();
            animator = null;
        }
        this.max = max;
    }

}
