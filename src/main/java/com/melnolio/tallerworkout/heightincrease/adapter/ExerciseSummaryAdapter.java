/*
 * Shows a read-only list of exercises in the exercise_summary_item layout, each row with a
 * thumbnail, name and compact duration. Tapping anywhere on a row posts an open-detail event
 * carrying the adapter's gender and the exercise id. Nothing in this adapter changes the list.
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

public class ExerciseSummaryAdapter
        extends RecyclerView.Adapter<ExerciseSummaryAdapter.ExerciseSummaryViewHolder> {
    String gender;
    /**
     * Held by reference; the click listener reads it by the holder's layout position.
     */
    ArrayList<ExerciseEntity> exercises;
    private Context context;

    public ExerciseSummaryAdapter(Context context, String gender, ArrayList<ExerciseEntity> exercises) {
        this.context = context;
        this.gender = gender;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseSummaryViewHolder holder, int position) {
        ExerciseEntity exercise = exercises.get(position);

        // The thumbnail address is the decrypted base URL followed by the exercise's image path,
        // with a placeholder shown while loading.
        Glide.with(context).load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercise.getImageUrl()).placeholder(R.drawable.default_placeholder).into(holder.thumbnail);

        holder.nameText.setText(exercise.getName());
        // Unlike the editable lists this uses formatDurationCompact, but the duration is still
        // scaled by 1000 as a long, so 90 is passed as 90000.
        holder.durationText.setText(TimeFormatter.formatDurationCompact(exercise.getDuration() * 1000L));
    }

    @Override
    public ExerciseSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_summary_item, parent, false));
    }

    class ExerciseSummaryViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView nameText;
        private TextView durationText;

        public ExerciseSummaryViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.summaryThumbnail);
            nameText = itemView.findViewById(R.id.summaryNameText);
            durationText = itemView.findViewById(R.id.summaryDurationText);

            // The listener is set on the whole row view rather than a child, so a tap anywhere on
            // the row opens the detail.
            itemView.setOnClickListener(new ExerciseSummaryOpenDetailClickListener(this, ExerciseSummaryAdapter.this));
        }


    }
}
