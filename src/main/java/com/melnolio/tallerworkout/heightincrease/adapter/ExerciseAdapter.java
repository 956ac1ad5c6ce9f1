/*
 * Binds a list of exercise entities to exercise_item rows, each showing a name, thumbnail and
 * duration, and lets the user toggle each row between selected and unselected. The list is held by
 * reference, so the click listeners built in the view holder read and change the same entities the
 * caller passed in. onBindViewHolder then redraws a row from that state. Selecting a row enables
 * its step buttons, and the open-detail listener posts an event carrying this adapter's gender
 * string.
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

public class ExerciseAdapter
        extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {
    /**
     * The constructor always overwrites this initializer, so the field holds whatever the caller
     * passes, null included.
     */
    String gender = "female";
    /**
     * Shared with the caller and the row listeners, which index into it by layout position and
     * change entries in place.
     */
    ArrayList<ExerciseEntity> exercises;
    private Context context;

    public ExerciseAdapter(Context context, String gender, ArrayList<ExerciseEntity> exercises) {
        this.context = context;
        this.gender = gender;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
        ExerciseEntity exercise = exercises.get(position);
        holder.nameText.setText(exercise.getName());
        // The stored duration is multiplied by 1000 in long arithmetic before formatting, so 30 is
        // passed as 30000 and large values cannot overflow an int.
        holder.durationText.setText(TimeFormatter.formatTimer(exercise.getDuration() * 1000L));

        // The image address is the StaticLibrary base URL passed through CryptoManager's decrypt,
        // followed by the exercise's image path; the placeholder shows until it loads.
        Glide.with(context).load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercise.getImageUrl()).placeholder(R.drawable.default_placeholder).into(holder.thumbnail);

        // The selection flag sets three things at once: a selected row gets the remove icon,
        // enabled step buttons and medium_gray duration text, while an unselected row gets the
        // plus icon, disabled buttons and grey_two.
        if (exercise.isSelected()) {
            holder.selectIcon.setImageResource(R.drawable.ic_remove);
            holder.increaseButton.setEnabled(true);
            holder.decreaseButton.setEnabled(true);
            holder.durationText.setTextColor(context.getResources().getColor(R.color.medium_gray));
        } else {
            holder.selectIcon.setImageResource(R.drawable.ic_plus);
            holder.increaseButton.setEnabled(false);
            holder.decreaseButton.setEnabled(false);
            holder.durationText.setTextColor(context.getResources().getColor(R.color.grey_two));
        }
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_item, parent, false));
    }

    class ExerciseViewHolder
            extends RecyclerView.ViewHolder {

        private ImageView selectIcon;
        private TextView nameText;
        private ImageView increaseButton;
        TextView durationText;
        private ImageView decreaseButton;
        private ImageView thumbnail;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            selectIcon = itemView.findViewById(R.id.selectIcon);
            nameText = itemView.findViewById(R.id.nameText);
            increaseButton = itemView.findViewById(R.id.increaseButton);
            durationText = itemView.findViewById(R.id.durationText);
            decreaseButton = itemView.findViewById(R.id.decreaseButton);
            thumbnail = itemView.findViewById(R.id.thumbnail);

            // Listeners are attached once per holder rather than on each bind, and each one finds
            // its row through the holder at click time, so recycled holders keep working.
            durationText.setOnClickListener(new ExerciseNoOpClickListener(this, ExerciseAdapter.this));
            selectIcon.setOnClickListener(new ExerciseSelectClickListener(this, ExerciseAdapter.this));
            increaseButton.setOnClickListener(new ExerciseIncreaseClickListener(this, ExerciseAdapter.this));
            decreaseButton.setOnClickListener(new ExerciseDecreaseClickListener(this, ExerciseAdapter.this));
            thumbnail.setOnClickListener(new ExerciseOpenDetailClickListener(this, ExerciseAdapter.this));
        }


    }
}
