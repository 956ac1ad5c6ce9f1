/*
 * Click handler that hides its tip detail view whichever view was clicked, so any view it is set
 * on acts as a close control.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class TipDetailClickListener implements View.OnClickListener {
    final TipDetailView tipDetailView;

    TipDetailClickListener(TipDetailView view) {
        this.tipDetailView = view;
    }

    @Override
    public void onClick(View v) {
        tipDetailView.hide();
    }
}
