/*
 * Back-key handler for the sale-off view: on release it hides the view and reports onDismiss to
 * the listener, if one is set.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.KeyEvent;
import android.view.View;

class PremiumSaleOffKeyListener implements View.OnKeyListener {
    final PremiumSaleOffImageTarget owner;

    PremiumSaleOffKeyListener(PremiumSaleOffImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP of the back key acts and returns true; the down event and other keys
        // return false and pass on.
        if (event.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            owner.view.hide();
            if (owner.listener != null) {
                owner.listener.onDismiss();
            }
            return true;
        } else {
            return false;
        }
    }
}
