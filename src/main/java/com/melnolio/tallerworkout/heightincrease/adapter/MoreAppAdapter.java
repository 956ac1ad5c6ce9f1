/*
 * Lists other apps as image tiles loaded from each entry's image URL. Tapping a tile opens its
 * store page and logs an analytics event through MoreAppClickListener, which reads the context and
 * the entries from this adapter.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.MoreAppEntity;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MoreAppViewHolder> {
    /**
     * Package-visible, along with entries, because MoreAppClickListener uses both when a tile is
     * tapped.
     */
    Context context;
    ArrayList<MoreAppEntity> entries;
    public MoreAppAdapter(final Context context, final ArrayList<MoreAppEntity> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder holder, int position) {
        MoreAppEntity entity = entries.get(position);
        // The tile shows img_bg_place_holder while the image loads. No separate error drawable is
        // given.
        Glide.with(context).load(entity.getImageUrl()).placeholder(R.drawable.img_bg_place_holder).into(holder.imageView);
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        return new MoreAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_more_app, parent, false));
    }

    class MoreAppViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public MoreAppViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_more_app_image);
            itemView.setOnClickListener(new MoreAppClickListener(this, MoreAppAdapter.this));
        }
    }
}
