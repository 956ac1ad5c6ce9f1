/*
 * Relays the gender picked in GenderSelectDialog by posting an "on_add_new_program" event that
 * carries that gender to the default EventBus, so any subscriber handling that command receives
 * it.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.GenderSelectDialog;

import org.greenrobot.eventbus.EventBus;

class AddProgramListener implements GenderSelectDialog.OnGenderSelectedListener {
    final HomeFragment owner;

    AddProgramListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGenderSelected(String gender) {
        EventBus.getDefault().post(new EventBusEntity("on_add_new_program", gender));
    }
}
