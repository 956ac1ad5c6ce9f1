/*
 * Turns a tap on a food row into an "on_open_detail_nutrition" event on the default EventBus,
 * carrying that row's FoodEntity.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class FoodClickListener implements View.OnClickListener {
    /**
     * Setup holder and adapter in the scope of setting the listener for each view
     */
    final FoodAdapter.FoodViewHolder holder;
    final FoodAdapter adapter;

    FoodClickListener(final FoodAdapter.FoodViewHolder holder,
                           final FoodAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // The layout position is read at click time, so the entry sent matches the row as last
        // laid out, even after the holder was reused for another item.
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_nutrition", adapter.foods.get(holder.getLayoutPosition())));
    }
}
