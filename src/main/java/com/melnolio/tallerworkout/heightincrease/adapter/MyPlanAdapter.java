/*
 * Lists the user's plans and, when there is at least one, adds an add-plan row after them. Rows of
 * view type 0 show a plan and open its detail through MyPlanClickListener. The type 1 row opens
 * the add flow through PlanAddClickListener. Positions 0 to plans.size()-1 map straight onto
 * plans, so the extra row never indexes the list.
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
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.ResourceHelper;

import java.util.ArrayList;

public class MyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<MyPlanEntity> plans;
    public MyPlanAdapter(Context context, ArrayList<MyPlanEntity> plans) {
        this.context = context;
        this.plans = plans;

    }

    @Override
    public int getItemCount() {
        // Example: 3 plans give 4 rows, the fourth being the add row. With no plans the count is
        // 0, so the add row is not shown either.
        return (plans.size() > 0) ? plans.size() + 1 : plans.size(); // plus 1 for add new plan
    }
    @Override
    public int getItemViewType(int position) {
        // the row after the last plan is the add-plan item (type 1)
        if (plans.size() > 0 && position == plans.size()) {
            return 1;
        } else if (plans.size() == 0){
            // Reached only with an empty list, where getItemCount is 0 and no rows are bound. The
            // default type is 0.
            return super.getItemViewType(position);
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add-plan holder has no data to bind, so only plan rows are filled.
        // plans.get(position) holds here because plan rows sit at positions below plans.size().
        if (holder instanceof MyPlanViewHolder) {
            MyPlanViewHolder myPlanHolder = (MyPlanViewHolder) holder;
            MyPlanEntity entity = plans.get(position);
            // Picks one of five images by id modulo 5, resolved to a drawable id by name. For
            // example, id 7 loads img_myplan_2.
            Glide.with(context).load(ResourceHelper.getDrawableId(context, "img_myplan_" + entity.getId() % 5)).into(myPlanHolder.imageView);
            myPlanHolder.nameView.setText(entity.getName());
            myPlanHolder.exerciseCountView.setText(entity.getExerciseList().size() + " " + context.getResources().getString(R.string.exercises));
            // The duration is divided into whole 60s and rounded up. For example, 125 gives 2 with
            // remainder 5, so 3 is shown, while 120 stays 2.
            int duration = entity.getDuration() / 60;
            if (entity.getDuration() % 60 > 0) {
                duration = duration + 1;
            }
            myPlanHolder.durationView.setText(duration + " " + context.getResources().getString(R.string.mins));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 builds the add-plan holder.
        if (viewType == 0) {
            return new MyPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_myplan, parent, false));
        } else {
            return new AddPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_plan, parent, false));
        }

    }

    class MyPlanViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView exerciseCountView;
        private TextView durationView;
        public MyPlanViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_myplan_image);
            nameView = itemView.findViewById(R.id.item_myplan_name);
            durationView = itemView.findViewById(R.id.item_myplan_duration);
            exerciseCountView = itemView.findViewById(R.id.item_myplan_exercises);
            itemView.setOnClickListener(new MyPlanClickListener(this, MyPlanAdapter.this));
        }
    }

    class AddPlanViewHolder extends RecyclerView.ViewHolder {
        public AddPlanViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new PlanAddClickListener(this, MyPlanAdapter.this));
        }
    }
}
