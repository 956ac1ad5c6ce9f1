/*
 * Applies a name typed into the rename dialog. It renames the shown plan and the stored list entry
 * with the same id, updates the toolbar title, saves the list and posts an on_update_my_plan_list
 * event.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.InputTextDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class PlanRenameListener implements InputTextDialog.OnTextEnteredListener {
    final PlanDetailMenuListener owner;

    PlanRenameListener(PlanDetailMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTextEntered(String planName) {
        owner.view.plan.setName(planName);
        ArrayList<MyPlanEntity> myPlanHistory =
                AppPreferences.getMyPlanList(owner.view.context);
        for (MyPlanEntity plan : myPlanHistory) {
            if (plan.getId() == owner.view.plan.getId()) {
                plan.setName(planName);
                // Stops at the first plan with a matching id; if no entry matches, only the shown
                // plan and the title change.
                break;
            }
        }

        owner.view.collapsingToolbar.setTitle(owner.view.plan.getName());
        AppPreferences.setMyPlanList(owner.view.context, myPlanHistory);
        // The event is posted after the save, so subscribers read the renamed list.
        EventBus.getDefault().post(new EventBusEntity("on_update_my_plan_list"));
    }
}
