/*
 * Receives the gender picked in the gender dialog opened from the add-plan row and posts it on the
 * default EventBus under the "on_add_new_program" key, leaving subscribers to create the program.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.GenderSelectDialog;

import org.greenrobot.eventbus.EventBus;

class AddNewProgramListener implements GenderSelectDialog.OnGenderSelectedListener {
    final PlanAddClickListener owner;

    AddNewProgramListener(PlanAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGenderSelected(String gender) {
        EventBus.getDefault().post(new EventBusEntity("on_add_new_program", gender));
    }
}
