/*
 * Turns a tap on a plan row into an "on_open_detail_plan" event on the default EventBus, carrying
 * that row's MyPlanEntity.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class MyPlanClickListener implements View.OnClickListener {
    /**
     * Setup holder and adapter in the scope of setting the listener for each view
     */
    final MyPlanAdapter.MyPlanViewHolder holder;
    final MyPlanAdapter adapter;

    MyPlanClickListener(final MyPlanAdapter.MyPlanViewHolder holder,
                         final MyPlanAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // This listener is only attached to plan rows, whose layout positions are below
        // plans.size(), so the position indexes the plan shown.
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_plan", adapter.plans.get(holder.getLayoutPosition())));
    }
}
