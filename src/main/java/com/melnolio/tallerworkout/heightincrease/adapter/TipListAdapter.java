/*
 * Binds a plain list of tips to a RecyclerView, one row per tip showing a thumbnail and a name.
 * There is no ad row, so adapter positions equal list indexes. Each holder gets a
 * TipListClickListener that reads the tips list by layout position when tapped.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import java.util.ArrayList;

public class TipListAdapter extends RecyclerView.Adapter<TipListAdapter.TipListViewHolder> {
    /**
     * The caller's list, held by reference. It is package-private so TipListClickListener can read
     * it.
     */
    ArrayList<TipEntity> tips;
    private Context context;

    public TipListAdapter(Context context, ArrayList<TipEntity> tipList) {
        this.context = context;
        this.tips = tipList;
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TipListViewHolder holder, int position) {
        TipEntity tip = tips.get(position);
        // The thumbnail URL is the decrypted base URL plus the tip's image path. The default image
        // shows while loading and on failure.
        Glide.with(context)
                .load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + tip.getImage())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(holder.tipImage);
        holder.tipName.setText(tip.getName());
    }

    @NonNull
    @Override
    public TipListAdapter.TipListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TipListViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tip, viewGroup, false));
    }

    class TipListViewHolder extends RecyclerView.ViewHolder {
        private ImageView tipImage;
        private TextView tipName;

        public TipListViewHolder(View itemView) {
            super(itemView);
            tipImage = itemView.findViewById(R.id.img_tip_thumb);
            tipName = itemView.findViewById(R.id.txt_name);

            // The listener is made once per holder and looks up the position at tap time, so a
            // recycled holder opens the right tip.
            itemView.setOnClickListener(new TipListClickListener(this, TipListAdapter.this));
        }
    }
}
