/*
 * Opens a tip from the plain list. Because this list has no ad row, the holder's layout position
 * is used directly as the tips index, and an "on_open_detail_tip" event with that tip goes to the
 * default EventBus.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;

import org.greenrobot.eventbus.EventBus;

class TipListClickListener implements View.OnClickListener {
    final TipListAdapter.TipListViewHolder holder;
    final TipListAdapter adapter;

    TipListClickListener(TipListAdapter.TipListViewHolder holder, TipListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        TipEntity tip = adapter.tips.get(position);
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_tip", tip));
    }
}
