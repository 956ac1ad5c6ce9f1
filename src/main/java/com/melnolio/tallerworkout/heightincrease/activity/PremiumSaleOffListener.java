/*
 * Answers the premium sale-off view: accepting posts an "on_go_to_purchase" event on the default
 * EventBus, while dismissing or choosing later does nothing.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.PremiumSaleOffView;

import org.greenrobot.eventbus.EventBus;

class PremiumSaleOffListener implements PremiumSaleOffView.PremiumSaleOffListener {
    final PurchaseSetupTask host;

    PremiumSaleOffListener(PurchaseSetupTask host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onLater() {

    }

    @Override
    public void onAccept() {
        EventBus.getDefault().post(new EventBusEntity("on_go_to_purchase"));
    }
}
