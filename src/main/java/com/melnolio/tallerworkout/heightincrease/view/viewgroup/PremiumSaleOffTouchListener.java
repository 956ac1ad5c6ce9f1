/*
 * Touch handler on the sale-off content: releasing a touch hides the view and sends onDismiss to
 * any listener.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class PremiumSaleOffTouchListener implements View.OnTouchListener {
    final PremiumSaleOffImageTarget owner;

    PremiumSaleOffTouchListener(PremiumSaleOffImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.view.hide();
            if (owner.listener != null) {
                owner.listener.onDismiss();
            }
        }
        // Returns true for every action, including the down, so the whole gesture stays with this
        // view until its release.
        return true;
    }
}
