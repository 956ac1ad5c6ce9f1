/*
 * Handles the two choices of an OptionChoiceDialog for a program detail view. The first choice
 * hides the program and posts an "on_go_to_purchase" event on the default EventBus. The second
 * choice shows a rewarded video through AdManager and continues in WorkoutStartCallback, which
 * receives this holder.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;

import org.greenrobot.eventbus.EventBus;

class ProgramDetailHolder implements OptionChoiceDialog.OptionChoiceListener {
    final ProgramDetailView detailView;
    final int index;

    ProgramDetailHolder(ProgramDetailView detailView, int index) {
        this.detailView = detailView;
        this.index = index;
    }

    @Override
    public void onFirstOption() {
        detailView.hideProgram();
        EventBus.getDefault().post(new EventBusEntity("on_go_to_purchase"));
    }

    @Override
    public void onSecondOption() {
        AdManager.getInstance().showRewarded(detailView.context, true, new WorkoutStartCallback(this));
    }
}
