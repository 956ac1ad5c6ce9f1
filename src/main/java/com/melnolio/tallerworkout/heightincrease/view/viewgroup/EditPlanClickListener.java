/*
 * Click handler for the edit-plan view that asks the view to show its discard dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class EditPlanClickListener implements View.OnClickListener {
    final EditPlanView view;

    EditPlanClickListener(EditPlanView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showDiscardDialog();
    }
}
