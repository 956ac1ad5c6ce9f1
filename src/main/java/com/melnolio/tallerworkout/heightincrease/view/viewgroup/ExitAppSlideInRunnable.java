/*
 * Runs the delayed half of ExitAppView.showContent(), sliding the content in by its measured
 * height, which is read when the runnable runs rather than when it is posted.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;

class ExitAppSlideInRunnable implements Runnable {
    final ExitAppView exitView;

    ExitAppSlideInRunnable(ExitAppView exitView) {
        this.exitView = exitView;
    }

    @Override
    public void run() {
        SlideAnimations.slideInVertically(exitView.contentLayout, exitView.contentLayout.getMeasuredHeight(), 300);
    }
}
