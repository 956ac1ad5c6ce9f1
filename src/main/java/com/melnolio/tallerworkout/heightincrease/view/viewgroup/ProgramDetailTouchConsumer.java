/*
 * Returns true for every touch, so touches on the program detail view are consumed instead of
 * reaching views behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ProgramDetailTouchConsumer implements View.OnTouchListener {
    final ProgramDetailView detailView;

    ProgramDetailTouchConsumer(ProgramDetailView programDetailView) {
        detailView = programDetailView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
