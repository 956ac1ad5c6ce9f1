/*
 * Handles a pick from ImageChoiceDialog by saving the chosen index as the main program through
 * AppPreferences, using the owner fragment's context, then posting "on_change_main_program" on the
 * default EventBus. The save comes first, so subscribers that read the setting see the new index.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ImageChoiceDialog;

import org.greenrobot.eventbus.EventBus;

class MainProgramListener implements ImageChoiceDialog.OnImageChoiceListener {
    final HomeFragment owner;

    MainProgramListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSelected(int index) {
        AppPreferences.setMainProgram(owner.context, index);
        EventBus.getDefault().post(new EventBusEntity("on_change_main_program"));
    }
}
