/*
 * Reacts to the option dialog shown from the add-plan row: choosing the first option posts an
 * "on_go_to_purchase" event, with no payload, on the default EventBus.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;

import org.greenrobot.eventbus.EventBus;

class PurchaseDialogListener implements OptionChoiceDialog.OptionChoiceListener {
    final PlanAddClickListener owner;

    PurchaseDialogListener(PlanAddClickListener owner) {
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
