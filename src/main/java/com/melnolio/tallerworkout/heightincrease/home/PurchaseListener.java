/*
 * Turns the first choice of an OptionChoiceDialog into an "on_go_to_purchase" event on the default
 * EventBus for subscribers to handle; the second choice's callback posts no event and changes no
 * state.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;

import org.greenrobot.eventbus.EventBus;

class PurchaseListener implements OptionChoiceDialog.OptionChoiceListener {
    final HomeFragment owner;

    PurchaseListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
        EventBus.getDefault().post(new EventBusEntity("on_go_to_purchase"));
    }

    @Override
    public void onSecondOption() {

    }
}
