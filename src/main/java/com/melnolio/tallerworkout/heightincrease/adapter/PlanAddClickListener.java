/*
 * Handles a tap on the add-plan row and picks the flow from the ad state. With ads disabled it
 * goes straight to gender selection for a new program. Otherwise it shows an option dialog whose
 * first option leads to purchase.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.view.dialog.GenderSelectDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;

class PlanAddClickListener implements View.OnClickListener {
    /**
     * Setup holder and adapter in the scope of setting the listener for each view
     */
    final MyPlanAdapter.AddPlanViewHolder holder;
    final MyPlanAdapter adapter;

    PlanAddClickListener(final MyPlanAdapter.AddPlanViewHolder holder,
                               final MyPlanAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // Both dialogs get listeners built around this instance, and the adapter supplies the
        // context used to show them.
        if (AdManager.getInstance().isAdsDisabled()) {
            new GenderSelectDialog(adapter.context, new AddNewProgramListener(this)).show();
        } else {
            new OptionChoiceDialog(adapter.context, false, new PurchaseDialogListener(this)).show();
        }

    }
}
