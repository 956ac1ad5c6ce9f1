/*
 * Runs when the program detail view's hide animation ends, turning it INVISIBLE and resetting it
 * to an empty state. The reset clears the program and the last-day flag, expands the app bar
 * without animating, and detaches the day list adapter. It also blanks the texts, hides the
 * rest-day layout and restores the placeholder header image. Start and repeat callbacks do
 * nothing.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;

class ProgramDetailHideAnimatorListener implements Animator.AnimatorListener {
    final ProgramDetailView detailView;

    ProgramDetailHideAnimatorListener(ProgramDetailView programDetailView) {
        detailView = programDetailView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE is the state that show paths check before sliding in again.
        detailView.setVisibility(View.INVISIBLE);
        detailView.program = null;
        detailView.isLastDayDone = false;
        // Expanding without animation means a later show starts with a full header.
        detailView.appBarLayout.setExpanded(true, false);
        detailView.dayRecyclerView.setAdapter(null);
        detailView.collapsingToolbar.setTitle("");
        detailView.descriptionText.setText("");
        detailView.restDayLayout.setVisibility(View.GONE);
        detailView.headerImage.setImageResource(R.drawable.img_header_placeholder);
    }
}
