/*
 * Forwards any click on the view it is attached to to ProgramDetailView.hideProgram.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class ProgramDetailClickListener implements View.OnClickListener {
    final ProgramDetailView detailView;

    ProgramDetailClickListener(ProgramDetailView programDetailView) {
        detailView = programDetailView;
    }

    @Override
    public void onClick(View view) {
        detailView.hideProgram();
    }
}
