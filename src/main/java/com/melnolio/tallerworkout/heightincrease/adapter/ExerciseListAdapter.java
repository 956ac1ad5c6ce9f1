/*
 * Binds a working list of exercise entities to the same exercise_item layout, but every row shows
 * a delete icon that removes the entry from the list. The list is held by reference and shared
 * with the row listeners. Those listeners step durations up or down by 5, remove entries, or post
 * an open-detail event with the adapter's gender. Unlike the selection adapter, bind never changes
 * the step buttons' enabled state or the duration color, so those keep the layout's own settings.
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
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

import java.util.ArrayList;

public class ExerciseListAdapter
        extends RecyclerView.Adapter<ExerciseListAdapter.ExerciseListViewHolder> {
    String gender;
    /**
     * Changed in place by the listeners; a removal shifts later entries, so each listener reads
     * its position at click time.
     */
    ArrayList<ExerciseEntity> exercises;
    private Context context;

    public ExerciseListAdapter(Context context, String gender, ArrayList<ExerciseEntity> exercises) {
        this.context = context;
        this.gender = gender;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseListViewHolder holder, int position) {
        ExerciseEntity exercise = exercises.get(position);
        holder.nameText.setText(exercise.getName());
        // Duration is multiplied by 1000 in long arithmetic for formatTimer, so 45 is passed as
        // 45000.
        holder.durationText.setText(TimeFormatter.formatTimer(exercise.getDuration() * 1000L));

        // The image path is appended to the decrypted base URL, as in the selection adapter.
        Glide.with(context).load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercise.getImageUrl()).placeholder(R.drawable.default_placeholder).into(holder.thumbnail);

        // The select slot always shows the delete icon, and its listener removes the row rather
        // than toggling selection.
        holder.selectIcon.setImageResource(R.drawable.ic_delete);
    }

    @Override
    public ExerciseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_item, parent, false));
    }


    class ExerciseListViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView selectIcon;
        private TextView nameText;
        private ImageView increaseButton;
        TextView durationText;
        private ImageView decreaseButton;
        private ImageView thumbnail;

        public ExerciseListViewHolder(View itemView) {
            super(itemView);

            selectIcon = itemView.findViewById(R.id.selectIcon);
            nameText = itemView.findViewById(R.id.nameText);
            increaseButton = itemView.findViewById(R.id.increaseButton);
            durationText = itemView.findViewById(R.id.durationText);
            decreaseButton = itemView.findViewById(R.id.decreaseButton);
            thumbnail = itemView.findViewById(R.id.thumbnail);

            // Listeners are created once per holder and look up their row through the holder on
            // each click.
            durationText.setOnClickListener(new ExerciseListNoOpClickListener(this, ExerciseListAdapter.this));
            selectIcon.setOnClickListener(new ExerciseListRemoveClickListener(this, ExerciseListAdapter.this));
            increaseButton.setOnClickListener(new ExerciseListIncreaseClickListener(this, ExerciseListAdapter.this));
            decreaseButton.setOnClickListener(new ExerciseListDecreaseClickListener(this, ExerciseListAdapter.this));
            thumbnail.setOnClickListener(new ExerciseListOpenDetailClickListener(this, ExerciseListAdapter.this));
        }


    }
}
