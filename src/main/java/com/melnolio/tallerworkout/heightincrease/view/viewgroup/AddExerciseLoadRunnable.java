/*
 * When run, this asks the LoadingView instance for this view's context to hide, and passes a
 * LoadingFinishListener built on this runnable.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

class AddExerciseLoadRunnable implements Runnable {
    final AddExerciseView view;

    AddExerciseLoadRunnable(AddExerciseView view) {
        this.view = view;
    }

    @Override
    public void run() {
        LoadingView.getInstance(view.context).hide(new LoadingFinishListener(this));
    }
}
