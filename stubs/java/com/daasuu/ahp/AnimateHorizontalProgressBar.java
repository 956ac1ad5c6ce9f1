// Stand-in for com.daasuu.ahp.AnimateHorizontalProgressBar: a horizontal ProgressBar that can animate to a value.
package com.daasuu.ahp;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {
    private ValueAnimator animator;
    private TimeInterpolator animInterpolator;
    private long animDuration = 1200;

    public AnimateHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    public void setAnimInterpolator(TimeInterpolator interpolator) {
        animInterpolator = interpolator;
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
    }

    public void setProgressWithAnim(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(animDuration);
        if (animInterpolator != null) {
            animator.setInterpolator(animInterpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
