/*
 * Builds a date-sectioned workout history from the daily reports in AppPreferences, mixing header
 * rows and workout rows in one RecyclerView. The constructor flattens the reports into one list,
 * and buildSections records where each header sits as a pair of adapter position and date text.
 * getItemViewType, toDataPosition and onBindViewHolder all read those positions to tell headers
 * from workouts and to map a row back to its workout. The data is read once, at construction.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.WorkoutTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.NumberFormatter;
import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

import java.util.ArrayList;

public class WorkoutTrackAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WorkoutTrackEntity> workouts = new ArrayList<>();
    /**
     * Each pair is (adapter position of the header, date text), in ascending position order, which
     * toDataPosition depends on.
     */
    private ArrayList<Pair<Integer, String>> sectionHeaders = new ArrayList<>();

    public WorkoutTrackAdapter(Context context) {
        this.context = context;

        ArrayList<DailyReportEntity> reports = AppPreferences.getDailyReport(context);

        // Each report's workouts are inserted at the front, so later reports come first while
        // order within a report is kept: reports [a1, a2] then [b1] give [b1, a1, a2].
        for (DailyReportEntity report : reports) {
            // Reports with a null or empty workout list add nothing.
            if (report.getWorkoutTrackEntities() != null && report.getWorkoutTrackEntities().size() > 0) {
                workouts.addAll(0, report.getWorkoutTrackEntities());
            }
        }

        buildSections();
    }

    // Groups consecutive workouts by date; each header stores its adapter position and the date.
    private void buildSections() {
        sectionHeaders.clear();

        // An empty list leaves no headers, and getItemCount then reports zero rows.
        if (workouts == null || workouts.size() <= 0) {
            return;
        }

        ArrayList<Pair<Integer, String>> temp = new ArrayList<>();
        String date = "";
        // If the first workout has no date, no runs are counted and every row is shown as a
        // workout with no headers.
        if (workouts.get(0) != null && workouts.get(0).getDateTime() != null && !workouts.get(0).getDateTime().equals("")) {
            int howMany = 0;
            date = workouts.get(0).getDateTime();
            for (WorkoutTrackEntity workout : workouts) {
                if (workout.getDateTime() != null && !workout.getDateTime().equals("")) {
                    // Counts runs of consecutive equal dates, so a date that recurs after a
                    // different one starts a new run and gets a second header; workouts with a
                    // null or empty date are left out of the count.
                    if (!date.equals(workout.getDateTime())) {
                        temp.add(new Pair<>(howMany, date));
                        date = workout.getDateTime();
                        howMany = 1;
                    } else {
                        howMany++;
                    }
                }
            }
            // The last run is never closed inside the loop, so it is added here.
            temp.add(new Pair<>(howMany, date));
        }

        // A header's position is its run index plus the workouts in all earlier runs: runs (2, D1)
        // and (1, D2) put headers at 0 and 3, with workouts at 1, 2 and 4.
        for (int i = 0; i < temp.size(); i++) {
            if (i == 0) {
                sectionHeaders.add(new Pair<>(i, temp.get(i).second));
            } else {
                int total = i;
                for (int j = 0; j < i; j++) {
                    total += temp.get(j).first;
                }
                sectionHeaders.add(new Pair<>(total, temp.get(i).second));
            }
        }
    }

    /**
     * Linear scan of the headers, run on every view-type lookup.
     */
    private boolean isHeaderPosition(int position) {
        for (Pair<Integer, String> item : sectionHeaders) {
            if (item.first == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int headerCount = sectionHeaders != null ? sectionHeaders.size() : 0;
        int workoutCount = workouts != null ? workouts.size() : 0;
        // Headers count only when there is at least one workout; with headers at 0 and 3 and three
        // workouts, this returns 5.
        if (workoutCount > 0) {
            count += headerCount + workoutCount;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks header rows and 1 marks workout rows; onCreateViewHolder picks the layout
        // from the same values.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkoutItemViewHolder) {
            WorkoutItemViewHolder itemViewHolder = (WorkoutItemViewHolder) holder;
            WorkoutTrackEntity workout = workouts.get(toDataPosition(position));
            // The title joins the formatted workout time and the workout name, plus the day name
            // when it is not empty, as time - name - day.
            String title = TimeFormatter.formatClockTime(workout.getTimeWorkout()) + " - " + workout.getWorkoutName();
            if (!TextUtils.isEmpty(workout.getWorkoutDayName())) {
                title += " - " + workout.getWorkoutDayName();
            }
            itemViewHolder.titleText.setText(title);
            itemViewHolder.caloriesText.setText(NumberFormatter.formatDecimal(workout.getCalories()) + " " + context.getString(R.string.calories));
            itemViewHolder.durationText.setText(workout.getMinutes() + " " + context.getString(R.string.minutes));
            if (workout.getStatus()) {
                itemViewHolder.statusIcon.setImageResource(R.drawable.ic_complete);
            } else {
                itemViewHolder.statusIcon.setImageResource(R.drawable.ic_incomplete);
            }

            // The bottom divider shows only when the next workout has the same date. A null date
            // matches only another null date.
            if ((toDataPosition(position) + 1) <= workouts.size() - 1 && TextUtils.equals(workout.getDateTime(), workouts.get(toDataPosition(position) + 1).getDateTime())) {
                itemViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.bottomDivider.setVisibility(View.INVISIBLE);
            }

            // The top divider mirrors the bottom one and shows only when the previous workout has
            // the same date, so the lines join the rows of one section.
            if ((toDataPosition(position) - 1) >= 0 && TextUtils.equals(workout.getDateTime(), workouts.get(toDataPosition(position) - 1).getDateTime())) {
                itemViewHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.topDivider.setVisibility(View.INVISIBLE);
            }

            itemViewHolder.actionIcon.setImageResource(R.drawable.ic_right);
        } else if (holder instanceof HeaderViewHolder) {
            // A header row shows the date from the pair whose position equals this row.
            for (Pair<Integer, String> item : sectionHeaders) {
                if (position == item.first) {
                    ((HeaderViewHolder) holder).headerText.setText(item.second);
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 gets the workout row layout.
        if (viewType != 0) {
            return new WorkoutItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_track_item, parent, false));
        } else {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_track_section_header_item, parent, false));
        }
    }

    // Maps an adapter position to an index in the workout list by skipping preceding headers.
    private int toDataPosition(int adapterPosition) {
        int count = 0;
        for (Pair<Integer, String> item : sectionHeaders) {
            // Counts headers strictly before the row: with headers at 0 and 3, row 4 maps to
            // workout 2 and row 1 to workout 0.
            if (item.first < adapterPosition) {
                count++;
            } else {
                break;
            }
        }
        return adapterPosition - count;
    }

    class HeaderViewHolder
            extends RecyclerView.ViewHolder {
        private TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.headerText);

        }
    }

    class WorkoutItemViewHolder
            extends RecyclerView.ViewHolder {
        private View topDivider;
        private ImageView statusIcon;
        private View bottomDivider;
        private ImageView actionIcon;
        private TextView durationText;
        private TextView caloriesText;
        private TextView titleText;

        public WorkoutItemViewHolder(View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.topDivider);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            bottomDivider = itemView.findViewById(R.id.bottomDivider);
            actionIcon = itemView.findViewById(R.id.actionIcon);
            durationText = itemView.findViewById(R.id.minutesText);
            caloriesText = itemView.findViewById(R.id.caloriesText);
            titleText = itemView.findViewById(R.id.titleText);
            // Only workout rows get a click listener; header rows have none.
            itemView.setOnClickListener(new WorkoutTrackClickListener(this, WorkoutTrackAdapter.this));
        }


    }
}
