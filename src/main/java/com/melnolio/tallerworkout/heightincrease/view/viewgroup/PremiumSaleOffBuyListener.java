/*
 * Buy button handler for the sale-off view: it hides the view and then reports onAccept to the
 * listener, if there is one.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class PremiumSaleOffBuyListener implements View.OnClickListener {
    final PremiumSaleOffImageTarget owner;

    PremiumSaleOffBuyListener(PremiumSaleOffImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.view.hide();
        if (owner.listener != null) {
            owner.listener.onAccept();
        }
    }
}
