/*
 * Resets an AddExerciseView once its hide animation ends, so that nothing from this session shows
 * the next time it appears.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;

class AddExerciseHideListener implements Animator.AnimatorListener {
    final AddExerciseView view;

    AddExerciseHideListener(AddExerciseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        // Resetting confirmOnAdd and then dropping the list's adapter empties both the flag and
        // the shown list.
        view.confirmOnAdd = false;
        view.exerciseList.setAdapter(null);
        // Also clears the selection held by the shared ExerciseRepository, not only this view's
        // own state.
        ExerciseRepository.getInstance(view.context).clearSelection();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
