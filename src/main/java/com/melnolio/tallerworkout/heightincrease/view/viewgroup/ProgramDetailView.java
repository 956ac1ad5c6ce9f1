/*
 * Full-screen detail panel for one built-in program, chosen by index into the repository's program
 * list. setData picks the header, title and description for the index, then shows the days left
 * and a week-grouped day list, and sets the action button either to make this the main program or
 * to start the current day's workout. refreshData re-reads the same program after progress changes
 * and opens a finished dialog at the end. Day taps and the action button both reach
 * startWorkoutForDay, which either opens the workout screen or first asks through an option
 * dialog. Slide animations show and hide the panel.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.melnolio.tallerworkout.heightincrease.adapter.DayProgressAdapter;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.DetailWorkoutEntity;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;
import com.melnolio.tallerworkout.heightincrease.view.dialog.FinishedProgramDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.RestDayDialog;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;

public class ProgramDetailView extends CoordinatorLayout implements View.OnClickListener,
        DayProgressAdapter.DayClickCallback {

    /**
     * These fields have package visibility so helper classes in this package that hold this view
     * can reach them.
     */
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage;
    Toolbar toolbar;
    RecyclerView dayRecyclerView;
    private TextView remainingText;
    private Button actionButton;
    RelativeLayout restDayLayout;
    ExpandableTextView descriptionText;

    private View contentView;
    private DayProgressAdapter dayAdapter;

    /**
     * program stays null until setData runs. onClick and onDayClick read it, so they rely on
     * setData having been called.
     */
    ProgramEntity program = null;
    private int programIndex = 0;
    /**
     * True when the last completed day equals the current progress. It is passed to the day
     * adapter and also hides the rest-day layout.
     */
    boolean isLastDayDone;

    Context context;

    public ProgramDetailView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public ProgramDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews(context, attributeSet);
    }

    final void setData(int programIndex) {
        this.programIndex = programIndex;
        // The index has to fall inside the repository's program list, or get throws before any
        // view is touched.
        program = ExerciseRepository.getInstance(this.context).getPrograms().get(this.programIndex);

        int drawableId = 0;
        // The default branch covers index 0 and any index above 3. Indexes 0 and 2 share the
        // beginner description, and 1 and 3 share the advanced one.
        switch (programIndex) {
            default:
                drawableId = R.drawable.img_program_0_header;
                collapsingToolbar.setTitle(context.getResources().getString(R.string.program_title_women_beginner));
                descriptionText.setText(context.getResources().getString(R.string.program_desc_beginner));
                break;
            case 1:
                drawableId = R.drawable.img_program_1_header;
                collapsingToolbar.setTitle(context.getResources().getString(R.string.program_title_women_advanced));
                descriptionText.setText(context.getResources().getString(R.string.program_desc_advanced));
                break;
            case 2:
                drawableId = R.drawable.img_program_2_header;
                collapsingToolbar.setTitle(context.getResources().getString(R.string.program_title_men_beginner));
                descriptionText.setText(context.getResources().getString(R.string.program_desc_beginner));
                break;
            case 3:
                drawableId = R.drawable.img_program_3_header;
                collapsingToolbar.setTitle(context.getResources().getString(R.string.program_title_men_advanced));
                descriptionText.setText(context.getResources().getString(R.string.program_desc_advanced));
                break;
        }

        // Glide is skipped for a destroyed or finishing Activity; in that case the header keeps
        // whatever it showed before.
        if (!((Activity)context).isDestroyed() && !((Activity)context).isFinishing()) {
            Glide.with(context)
                    .load(drawableId)
                    .placeholder(R.drawable.img_header_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(headerImage);
        }

        // Progress is treated as 1-based, so the current day counts as left. For example, 28 days
        // at progress 3 gives 28 - 2 = 26.
        remainingText.setText(
                (program.getDetailWorkout().size() - (program.getCurrentProgress()-1)) + " " +
                        context.getResources().getString(R.string.days_left_suffix)
        );

        int totalDays = program.getDetailWorkout().size();
        // Weeks round up: 30 days is 4 full weeks plus 2 days, giving 5, while 28 days gives
        // exactly 4.
        int totalWeeks = totalDays/7 + (totalDays%7==0 ? 0:1);
        isLastDayDone = program.getExerciseLastDone() == program.getCurrentProgress();

        dayAdapter = new DayProgressAdapter(
                context,
                program.getCurrentProgress(),
                isLastDayDone,
                totalWeeks
        );
        dayRecyclerView.setAdapter(dayAdapter);
        dayAdapter.setDayClickListener(this);

        // For a program that is not the main one, the rest-day layout is shown and the button
        // offers to make it main. For the main program, the button starts a workout.
        if (AppPreferences.getMainProgram(context) != this.programIndex) {
            restDayLayout.setVisibility(VISIBLE);
            actionButton.setText(context.getResources().getString(R.string.set_main_program));
        }
        else {
            actionButton.setText(context.getResources().getString(R.string.start_workout));
            // For the main program, the rest-day layout hides when the current day is done or
            // progress is a positive multiple of 7, such as 7 or 14. Progress 0 keeps it visible.
            if (isLastDayDone ||
                    (program.getCurrentProgress() > 0 && (program.getCurrentProgress() % 7 == 0))) {
                restDayLayout.setVisibility(INVISIBLE);
            }
            else {
                restDayLayout.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            // The first press on a non-main program saves it as main, relabels the button and
            // posts on_change_main_program on the default EventBus for any subscribers.
            if (AppPreferences.getMainProgram(context) != this.programIndex) {
                AppPreferences.setMainProgram(context, this.programIndex);
                actionButton.setText(context.getResources().getString(R.string.start_workout));

                ToastHelper.showLongToast(context,
                        context.getResources().getString(R.string.main_program_changed));
                EventBusEntity busEntity = new EventBusEntity("on_change_main_program");
                EventBus.getDefault().post(busEntity);
            } else {
                // Progress is 1-based and day indexes are 0-based, so progress 3 starts day index
                // 2.
                int currentProgress = program.getCurrentProgress() - 1;
                startWorkoutForDay(currentProgress);
            }
        }
    }

    public boolean isProgramVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces the held program with a fresh one from the repository and redraws the count, week
     * list and rest-day layout. The title, header and button text stay as setData left them.
     */
    public void refreshData() {
        program = ExerciseRepository.getInstance(context).getPrograms().get(this.programIndex);
        remainingText.setText(
                (program.getDetailWorkout().size() - (program.getCurrentProgress()-1)) + " " +
                        context.getResources().getString(R.string.days_left_suffix)
        );

        int totalDays = program.getDetailWorkout().size();
        int totalWeeks = totalDays/7 + (totalDays%7==0 ? 0:1);
        isLastDayDone = (program.getExerciseLastDone() == program.getCurrentProgress());

        dayAdapter = new DayProgressAdapter(
                context,
                program.getCurrentProgress(),
                isLastDayDone,
                totalWeeks
        );
        dayRecyclerView.setAdapter(dayAdapter);
        dayAdapter.setDayClickListener(this);

        // The same rest-day rule as setData, applied without checking the main program.
        if (isLastDayDone ||
                (program.getCurrentProgress() > 0 && (program.getCurrentProgress() % 7 == 0))) {
            restDayLayout.setVisibility(INVISIBLE);
        }
        else {
            restDayLayout.setVisibility(VISIBLE);
        }

        // The finished dialog opens whenever the last completed day reaches the total day count,
        // for example 28 of 28. It opens on every refresh while that holds.
        if (program.getExerciseLastDone() >= program.getDetailWorkout().size()) {
            new FinishedProgramDialog(context).show();
        }
    }

    public void showWithAnimation(int programIndex) {
        // Only an INVISIBLE panel starts sliding in; the index is passed to the show listener.
        if (this.getVisibility() == INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this,
                    InterpolatorFactory.create(context),
                    300L,
                    new ProgramDetailShowAnimatorListener(this, programIndex));
        }
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root returns this view, so contentView is the panel
        // itself.
        contentView = inflater.inflate(R.layout.view_program_detail, this);

        appBarLayout = (AppBarLayout) contentView.findViewById(R.id.appBarLayout);
        collapsingToolbar = (CollapsingToolbarLayout) contentView.findViewById(R.id.collapsingToolbar);
        headerImage = (ImageView) contentView.findViewById(R.id.headerImage);
        toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        dayRecyclerView = (RecyclerView) contentView.findViewById(R.id.dayRecyclerView);
        descriptionText = (ExpandableTextView) contentView.findViewById(R.id.description_text);
        restDayLayout = (RelativeLayout) contentView.findViewById(R.id.restDayLayout);
        actionButton = (Button) contentView.findViewById(R.id.actionButton);
        remainingText = (TextView) contentView.findViewById(R.id.remainingText);

        // Initialize day recycler view
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        dayRecyclerView.setHasFixedSize(true);
        dayRecyclerView.setFocusable(false);
        dayRecyclerView.setNestedScrollingEnabled(false);

        collapsingToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(),
                "fonts/MyriadPro-SemiBold.otf"));
        collapsingToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(),
                "fonts/MyriadPro-SemiBold.otf"));

        // Offset, navigation-click and touch handling sit in helper classes, and each one is given
        // this view.
        appBarLayout.addOnOffsetChangedListener(new ProgramDetailOffsetListener(this));
        toolbar.setNavigationOnClickListener(new ProgramDetailClickListener(this));
        actionButton.setOnClickListener(this);
        contentView.setOnTouchListener(new ProgramDetailTouchConsumer(this));
    }

    /**
     * day is a 0-based index into the program's days. The dialog path passes the same index to a
     * ProgramDetailHolder together with this view.
     */
    private void startWorkoutForDay(int day) {
        // From day index 7 on, a free user first picks an option through a dialog; earlier days start
        // straight away.
        if (day >= 7 && !AdManager.getInstance().isAdsDisabled()) {
            OptionChoiceDialog dialog = new OptionChoiceDialog(context,
                    true,
                    new ProgramDetailHolder(this, day));
            dialog.show();
        }
        else {
            // The action string and the program_id and day_id extras tell the workout screen which
            // program day to run. Request code 1 returns its result to the host Activity.
            Intent workoutIntent = new Intent(context, WorkoutActivity.class);
            workoutIntent.setAction("action_workout_main_program");
            workoutIntent.putExtra("program_id", program.getId());
            workoutIntent.putExtra("day_id", day);
            ((Activity)context).startActivityForResult(workoutIntent, 1);
        }
    }

    public void hideProgram() {
        // Only a VISIBLE panel slides out, and the hide listener receives the animation end.
        if (this.getVisibility() == VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(this,
                    InterpolatorFactory.create(context),
                    300L,
                    new ProgramDetailHideAnimatorListener(this));
        }
    }

    @Override
    public void onDayClick(int position) {
        int mainProgram = AppPreferences.getMainProgram(context);

        // Day taps only work for the main program; any other program just shows a toast.
        if (mainProgram != this.programIndex) {
            ToastHelper.showLongToast(context,
                    context.getResources().getString(R.string.set_main_program_first));

            return;
        }

        // Positions above the current progress are locked. A position equal to the progress, which
        // is the current day, is allowed; for example, at progress 3 positions 1 to 3 are open.
        if (position > program.getCurrentProgress()) {
            ToastHelper.showLongToast(context,
                    context.getResources().getString(R.string.day_locked));

            return;
        }

        // Converts the 1-based position to a 0-based index, so position 3 reads detail day 2.
        position = position - 1;
        DetailWorkoutEntity workoutEntity = program.getDetailWorkout().get(position);
        if (workoutEntity.getExerciseList().size() <= 0) {
            // A day without exercises is a rest day
            new RestDayDialog(context).show();
        }
        else {
            startWorkoutForDay(position);
        }
    }
}
