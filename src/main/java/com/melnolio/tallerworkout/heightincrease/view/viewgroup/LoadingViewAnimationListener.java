/*
 * Ends a loading view's hide animation. When the animator finishes, the view is set GONE, removed
 * from its parent, and only then is the optional hide callback run, so the callback sees a
 * detached view.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class LoadingViewAnimationListener implements Animator.AnimatorListener {

    final LoadingView loadingView;
    final LoadingView.OnHideListener listener;

    LoadingViewAnimationListener(LoadingView loadingView, LoadingView.OnHideListener listener) {
        this.loadingView = loadingView;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingView.setVisibility(View.GONE);

        // The parent check means a view that is already detached still reaches the callback,
        // instead of failing on a null parent cast.
        if (loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }

        if (listener != null) {
            listener.onHidden();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
