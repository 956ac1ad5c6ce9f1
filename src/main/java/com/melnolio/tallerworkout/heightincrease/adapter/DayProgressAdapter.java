/*
 * Draws a week-by-week progress list in which each row shows seven day cells plus a status icon, a
 * trophy and a count, all derived from one target day. onBindViewHolder picks one of three row
 * states (complete, in progress, not started) and calls updateDayState for each cell.
 * updateDayState compares the cell's absolute day with targetDay to choose its background, which
 * child view shows and how its connector strips look. The view holder tags each cell with its
 * index 1 to 7 and attaches a DayClickListener, so taps reach the callback as absolute days. Every
 * bind recomputes from targetDay, currentIncluded and weekCount alone.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.tallerworkout.heightincrease.R;

/**
 * Shows one row per week of seven days. targetDay is compared against absolute day numbers: row
 * 0 holds days 1 to 7, row 1 holds days 8 to 14, and so on.
 */
public class DayProgressAdapter extends RecyclerView.Adapter<DayProgressAdapter.DayViewHolder> {

    /**
     * Row count reported to RecyclerView. It also decides which complete row hides its trailing
     * connector.
     */
    private int weekCount = 0;
    private Context context;
    /**
     * Absolute day compared with every cell. Cells before it render as done and cells after it as
     * disabled.
     */
    private int targetDay;
    private boolean currentIncluded;
    /**
     * Package-private so DayClickListener can reach it through the holder. It stays null until
     * setDayClickListener is called.
     */
    DayClickCallback dayClickListener;

    /**
     * Receives the absolute day of a tapped cell, computed as 7 * row + cell index.
     */
    public interface DayClickCallback {
        void onDayClick(int day);
    }

    /**
     * weekCount is the number of week rows. currentIncluded decides whether the target day itself
     * counts as done.
     */
    public DayProgressAdapter(Context context, int targetDay, boolean currentIncluded, int weekCount) {
        this.context = context;
        this.targetDay = targetDay;
        this.currentIncluded = currentIncluded;
        this.weekCount = weekCount;
    }

    @Override
    public int getItemCount() {
        return weekCount;
    }

    /**
     * DayClickListener calls this callback directly on every tap of a day cell.
     */
    public void setDayClickListener(DayClickCallback callback) {
        this.dayClickListener = callback;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_week, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // The title shows position + 1, so row 0 is labelled 1.
        holder.dayTitle.setText(context.getString(R.string.label_day) + " " + (position + 1));

        // Each call combines the cell's tag (1 to 7) with 7 * position to get that cell's absolute
        // day.
        updateDayState(holder.day1Layout, holder.day1Top, holder.day1Bottom, position);
        updateDayState(holder.day2Layout, holder.day2Top, holder.day2Bottom, position);
        updateDayState(holder.day3Layout, holder.day3Top, holder.day3Bottom, position);
        updateDayState(holder.day4Layout, holder.day4Top, holder.day4Bottom, position);
        updateDayState(holder.day5Layout, holder.day5Top, holder.day5Bottom, position);
        updateDayState(holder.day6Layout, holder.day6Top, holder.day6Bottom, position);
        // The seventh cell has no connector strips, so null is passed and updateDayState skips
        // them.
        updateDayState(holder.day7Layout, null, null, position);

        // A row is complete when the target is past its last day. For example, with targetDay
        // 15 row 1 (days 8 to 14) is complete. A target on exactly the last day also counts as
        // complete, because the third clause is then always true whatever currentIncluded is.
        if (targetDay > 7 * (position + 1)
                || (targetDay == 7 * (position + 1) && currentIncluded)
                || (targetDay == (7 * (position + 1)) && targetDay % 7 == 0)) {
            holder.dayStatusIcon.setImageResource(R.drawable.ic_checked);
            holder.dayStatusIcon.setBackgroundResource(R.drawable.bg_circle_green);
            holder.trophyIcon.setImageResource(R.drawable.ic_trophy_green);

            // A complete row always reads 7/7 in green.
            holder.progressText.setText("7/7");
            holder.progressText.setTextColor(context.getResources().getColor(R.color.color_text_green));
            // The previous connector shows on every complete row but the first. The next connector
            // shows unless this is the last row, so consecutive complete rows look linked.
            if (position == 0) holder.prevConnector.setVisibility(View.INVISIBLE);
            else holder.prevConnector.setVisibility(View.VISIBLE);

            if (position == weekCount - 1) holder.nextConnector.setVisibility(View.INVISIBLE);
            else holder.nextConnector.setVisibility(View.VISIBLE);
            // Returning here keeps the in-progress and not-started settings below from overwriting
            // a complete row.
            return;
        }

        // The row holding the target. Multiples of 7 are already handled above, so targetDay %
        // 7 is 1 to 6 here.
        if (targetDay > 7 * position) {
            holder.dayStatusIcon.setImageResource(R.drawable.ic_in_progress);
            holder.dayStatusIcon.setBackgroundResource(R.drawable.bg_circle_green);
            holder.trophyIcon.setImageResource(R.drawable.ic_trophy_gray);

            // Counts the done days in this row. For example, targetDay 10 gives 3, or 2 when
            // currentIncluded is false because the target day is still pending.
            int progress = targetDay % 7;
            if (!currentIncluded) {
                progress--;
            }
            holder.progressText.setText(progress + "/" + 7);
            holder.progressText.setTextColor(context.getResources().getColor(R.color.color_text_green));
            if (position == 0) holder.prevConnector.setVisibility(View.INVISIBLE);
            else holder.prevConnector.setVisibility(View.VISIBLE);

            // The next connector is hidden because no later row has been reached yet.
            holder.nextConnector.setVisibility(View.INVISIBLE);

            return;
        }

        // The only case left is a row lying wholly after targetDay. For example, with targetDay
        // 10, row 2 (days 15 to 21) shows the gray target icon, 0/7 and no connectors.
        holder.dayStatusIcon.setImageResource(R.drawable.ic_target);
        holder.dayStatusIcon.setBackgroundResource(R.drawable.bg_circle_gray);
        holder.trophyIcon.setImageResource(R.drawable.ic_trophy_gray);
        holder.progressText.setText("0/7");
        holder.progressText.setTextColor(context.getResources().getColor(R.color.color_text_gray));
        holder.prevConnector.setVisibility(View.INVISIBLE);
        holder.nextConnector.setVisibility(View.INVISIBLE);
    }

    /**
     * Styles one cell by comparing its absolute day with targetDay. Later days are disabled, with
     * child 0 shown in gray and child 1 hidden. The target day is active or green-bordered.
     * Earlier days are active, with child 1 shown and a green top strip. The connector strips are
     * touched only when they are non-null.
     */
    private void updateDayState(RelativeLayout dayLayout, View connectTop, View connectBottom, int position) {
        // The tag set by the holder is the cell index, so tag 3 in row 2 gives day 3 + 14 = 17.
        // The cast unboxes an Integer tag, so every cell passed in must have been tagged.
        int day = (int) dayLayout.getTag() + position * 7;
        // Zero means "leave unchanged" for bgStrokeBottom and color below. bgLayout is replaced in
        // each of the three branches.
        int bgLayout = 0;
        int bgStrokeBottom = 0;
        int color = 0;

        if (targetDay < day) {
            bgLayout = R.drawable.bg_circle_disable;
            bgStrokeBottom = 0;
            dayLayout.getChildAt(0).setVisibility(View.VISIBLE);
            // The text color is changed only when child 0 is a TextView. Any other child just has
            // its visibility set.
            if (dayLayout.getChildAt(0) instanceof TextView)
                ((TextView) dayLayout.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_text_gray));
            dayLayout.getChildAt(1).setVisibility(View.INVISIBLE);
            color = R.color.color_text_gray;

            // Future cells hide the bottom strip and show the top strip, which is colored gray
            // after the branches.
            if (connectBottom != null) connectBottom.setVisibility(View.GONE);
            if (connectTop != null) connectTop.setVisibility(View.VISIBLE);
        } else if (targetDay == day) {
            bgLayout = R.drawable.bg_circle_active;
            // The green border drawable goes on the bottom strip after the branches. color stays
            // 0, so the hidden top strip keeps its old color.
            bgStrokeBottom = R.drawable.bg_border_top_green;

            if (connectTop != null)
                connectTop.setVisibility(View.GONE);
            if (connectBottom != null)
                connectBottom.setVisibility(View.VISIBLE);

            // The target cell looks pending (green border, child 0 in green) only when it does not
            // count as done and is not the last day of a week. On a multiple of 7 it always shows
            // as done, which matches the row-complete rule in onBindViewHolder.
            if (!currentIncluded && targetDay % 7 != 0) {
                bgLayout = R.drawable.bg_circle_border_green;
                dayLayout.getChildAt(0).setVisibility(View.VISIBLE);
                if (dayLayout.getChildAt(0) instanceof TextView)
                    ((TextView) dayLayout.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_text_green));
                dayLayout.getChildAt(1).setVisibility(View.INVISIBLE);
            } else {
                dayLayout.getChildAt(0).setVisibility(View.INVISIBLE);
                dayLayout.getChildAt(1).setVisibility(View.VISIBLE);
            }

        } else {
            // Days before the target are done: they get the active background, show child 1 and
            // have a green top strip.
            bgLayout = R.drawable.bg_circle_active;
            bgStrokeBottom = 0;
            dayLayout.getChildAt(0).setVisibility(View.INVISIBLE);
            dayLayout.getChildAt(1).setVisibility(View.VISIBLE);

            if (connectBottom != null) connectBottom.setVisibility(View.GONE);
            if (connectTop != null) connectTop.setVisibility(View.VISIBLE);
            color = R.color.color_text_green;
        }
        dayLayout.setBackgroundResource(bgLayout);
        // Skipped for past and future cells, whose bottom strip is hidden in their branch anyway.
        if (connectBottom != null && bgStrokeBottom != 0)
            connectBottom.setBackgroundResource(bgStrokeBottom);
        // Skipped for the target cell, whose top strip is hidden in its branch.
        if (connectTop != null && color != 0)
            connectTop.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * Finds every view of one week row once per holder. It tags the seven cells with their index
     * for updateDayState and gives each cell its own click listener.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {

        private ImageView dayStatusIcon;
        private TextView progressText;
        private ImageView trophyIcon;
        private View nextConnector;
        private View prevConnector;
        private TextView dayTitle;

        /**
         * Cells 1 to 6 each have a layout plus top and bottom connector strips. Cell 7 has only
         * its layout.
         */
        private RelativeLayout day1Layout;
        private View day1Top;
        private View day1Bottom;

        private RelativeLayout day2Layout;
        private View day2Top;
        private View day2Bottom;

        private RelativeLayout day3Layout;
        private View day3Top;
        private View day3Bottom;

        private RelativeLayout day4Layout;
        private View day4Top;
        private View day4Bottom;

        private RelativeLayout day5Layout;
        private View day5Top;
        private View day5Bottom;

        private RelativeLayout day6Layout;
        private View day6Top;
        private View day6Bottom;

        private RelativeLayout day7Layout;

        DayViewHolder(View view) {
            super(view);
            dayTitle = view.findViewById(R.id.txt_day_title);
            nextConnector = view.findViewById(R.id.v_connector_next);
            prevConnector = view.findViewById(R.id.v_connector_prev);
            dayStatusIcon = view.findViewById(R.id.ic_day);
            progressText = view.findViewById(R.id.txt_day_progress);
            day1Layout = view.findViewById(R.id.day_1);
            day1Top = view.findViewById(R.id.day_1_top_bg);
            day1Bottom = view.findViewById(R.id.day_1_bottom_bg);
            day2Layout = view.findViewById(R.id.day_2);
            day2Top = view.findViewById(R.id.day_2_top_bg);
            day2Bottom = view.findViewById(R.id.day_2_bottom_bg);
            day3Layout = view.findViewById(R.id.day_3);
            day3Top = view.findViewById(R.id.day_3_top_bg);
            day3Bottom = view.findViewById(R.id.day_3_bottom_bg);
            day4Layout = view.findViewById(R.id.day_4);
            day4Bottom = view.findViewById(R.id.day_4_bottom_bg);
            day4Top = view.findViewById(R.id.day_4_top_bg);
            trophyIcon = view.findViewById(R.id.ic_trophy);
            day7Layout = view.findViewById(R.id.day_7);
            day6Bottom = view.findViewById(R.id.day_6_bottom_bg);
            day6Top = view.findViewById(R.id.day_6_top_bg);
            day6Layout = view.findViewById(R.id.day_6);
            day5Bottom = view.findViewById(R.id.day_5_bottom_bg);
            day5Top = view.findViewById(R.id.day_5_top_bg);
            day5Layout = view.findViewById(R.id.day_5);
            // updateDayState reads these tags back as the in-row index, so changing one shifts
            // that cell's absolute day.
            day1Layout.setTag(1);
            day2Layout.setTag(2);
            day3Layout.setTag(3);
            day4Layout.setTag(4);
            day5Layout.setTag(5);
            day6Layout.setTag(6);
            day7Layout.setTag(7);

            // Each listener keeps this holder and reads its layout position at tap time, so a
            // recycled holder still reports the right row.
            bindDayClick(day1Layout, 1);
            bindDayClick(day2Layout, 2);
            bindDayClick(day3Layout, 3);
            bindDayClick(day4Layout, 4);
            bindDayClick(day5Layout, 5);
            bindDayClick(day6Layout, 6);
            bindDayClick(day7Layout, 7);
        }

        // Gives click listeners access to the enclosing adapter
        DayProgressAdapter getAdapter() {
            return DayProgressAdapter.this;
        }

        /**
         * One listener per cell, created once with the holder and kept across rebinds.
         */
        private void bindDayClick(RelativeLayout view, int day) {
            view.setOnClickListener(new DayClickListener(this, day));
        }
    }
}
