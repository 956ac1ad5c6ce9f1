/*
 * Opens a tip from the ad-aware feed. On tap it converts the holder's layout position to a tips
 * index with toDataPosition and posts an "on_open_detail_tip" event carrying that tip.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;

import org.greenrobot.eventbus.EventBus;

class TipFeedClickListener implements View.OnClickListener {
    final TipFeedAdapter.TipFeedViewHolder holder;
    final TipFeedAdapter adapter;

    TipFeedClickListener(TipFeedAdapter.TipFeedViewHolder tipFeedViewHolder, TipFeedAdapter tipFeedAdapter) {
        this.holder = tipFeedViewHolder;
        this.adapter = tipFeedAdapter;
    }

    @Override
    public void onClick(View view) {
        // With the ad at 1, layout position 2 reads tips[1].
        int position = adapter.toDataPosition(holder.getLayoutPosition());
        TipEntity tip = adapter.tips.get(position);
        EventBus.getDefault().post(new EventBusEntity("on_open_detail_tip", tip));
    }
}
