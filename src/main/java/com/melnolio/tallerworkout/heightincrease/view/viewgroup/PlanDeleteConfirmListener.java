/*
 * Deletes the shown plan once the user confirms. It removes the plan from the stored plan list,
 * saves the list, shows a toast, closes the dialog and the plan detail view, and then posts an
 * on_update_my_plan_list event.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class PlanDeleteConfirmListener implements DialogInterface.OnClickListener {
    final PlanDetailMenuListener owner;

    PlanDeleteConfirmListener(PlanDetailMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Works on a copy of the stored list, so removing from it does not change the list that
        // the preferences call returned.
        ArrayList<MyPlanEntity> myPlanHistory =
                new ArrayList<>(AppPreferences.getMyPlanList(owner.view.context));
        for (MyPlanEntity plan : myPlanHistory) {
            if (plan.getId() == owner.view.plan.getId()) {
                // The break right after remove ends the for-each loop, so the loop does not run on
                // over a changed list; only the first plan with a matching id is removed.
                myPlanHistory.remove(plan);
                break;
            }
        }

        AppPreferences.setMyPlanList(owner.view.context, myPlanHistory);
        ToastHelper.showShortToast(owner.view.context,
                owner.view.context.getString(R.string.plan_has_deleted));
        dialogInterface.dismiss();
        owner.view.hidePlan();
        // The list is saved before this event is posted, so any subscriber that reloads the list
        // sees it without the deleted plan.
        EventBus.getDefault().post(new EventBusEntity("on_update_my_plan_list"));
    }
}
