/*
 * Binds a list of food entries to RecyclerView rows, each showing a remote image and a name. Each
 * holder gets one FoodClickListener that reads the shared foods list through the adapter, so the
 * list and the adapter must stay in step for a click to reach the right entry.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.FoodEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import java.util.ArrayList;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {
    private Context context;
    /**
     * Package-visible so FoodClickListener can look up the clicked entry. It holds the caller's
     * list itself, not a copy, so changes to that list need a notify call before the next layout.
     */
    ArrayList<FoodEntity> foods;
    public FoodAdapter(Context context, ArrayList<FoodEntity> foods) {
        this.context = context;
        this.foods = foods;
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        FoodEntity entity = foods.get(position);
        // The URL is the decrypted base URL with the entity's image path appended. The placeholder
        // shows while the image loads and also replaces a failed load, so a broken path leaves the
        // placeholder rather than an empty view.
        Glide.with(context)
                .load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + entity.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.imageView);
        holder.nameView.setText(entity.getName());
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_food, parent, false));
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        public FoodViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_food_image);
            nameView = itemView.findViewById(R.id.item_food_name);
            // The listener is attached once per holder, not on each bind, so it finds the entry at
            // click time from the holder's position.
            itemView.setOnClickListener(new FoodClickListener(this, FoodAdapter.this));
        }
    }
}
