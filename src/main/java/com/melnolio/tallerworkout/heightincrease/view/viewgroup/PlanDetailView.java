/*
 * Full-screen detail panel for one user-made plan. It inflates its layout into itself, wires
 * toolbar, scroll, touch and button listeners, and renders a MyPlanEntity into a title, a header
 * image, rounded-up minutes, an exercise count and an exercise list. setData fills it from a given
 * plan, while refreshData reloads that plan's exercises and duration from stored preferences by id
 * and redraws. showPlan and hidePlan slide the panel in or out over 300 ms, each only from the
 * matching visibility state, and leave the end work to separate listener classes. The start button
 * opens the workout screen for this plan, and the menu button opens a popup.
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
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.melnolio.tallerworkout.heightincrease.adapter.ExerciseSummaryAdapter;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.util.ResourceHelper;

import java.util.List;

public class PlanDetailView extends CoordinatorLayout implements View.OnClickListener {

    /**
     * These fields have package visibility, unlike the private ones, so other classes in this
     * package that hold this view can reach them.
     */
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage;
    Toolbar toolbar;
    private ImageView menuButton;
    private TextView durationText;
    private TextView exerciseCountText;
    RecyclerView exerciseRecyclerView;
    private Button startButton;

    MyPlanEntity plan;

    private View inflatedView;

    /**
     * The constructor's context. onClick casts it to Activity, so this view has to be built with
     * an Activity context.
     */
    Context context;

    public PlanDetailView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public PlanDetailView(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
        initViews(context, attributes);
    }

    /**
     * Stores the plan and draws every field from it. It writes to views found in initViews, which
     * both constructors call first.
     */
    final void setData(MyPlanEntity plan) {
        this.plan = plan;
        collapsingToolbar.setTitle(this.plan.getName());

        // The header is chosen by plan id modulo 5, so ids cycle through five images; for example,
        // id 7 loads img_myplan_2.
        int headerId = ResourceHelper.getDrawableId(context,"img_myplan_" + (plan.getId() % 5));
        Glide.with(context)
                .load(headerId)
                .placeholder(R.drawable.img_header_placeholder)
                .into(headerImage);

        // Divides the duration by 60 and rounds any remainder up: 130 gives 2 with 10 left over,
        // which is shown as 3.
        int time = this.plan.getDuration() / 60;
        if (this.plan.getDuration() % 60 > 0) {
            time = time + 1;
        }
        durationText.setText(time + " " + context.getResources().getString(R.string.minutes_short));
        exerciseCountText.setText(this.plan.getExerciseList().size() + " " + context.getResources().getString(R.string.exercises_suffix));

        // A new adapter is built on each call and replaces whatever the list showed before.
        ExerciseSummaryAdapter exerciseSummaryAdapter = new ExerciseSummaryAdapter(
                context,
                this.plan.getGender(),
                this.plan.getExerciseList()
        );
        exerciseRecyclerView.setAdapter(exerciseSummaryAdapter);
    }

    @Override
    public void onClick(View v) {
        // The action string and the program_id extra identify this plan as a custom program.
        // Request code 1 routes the result back to the host Activity.
        if (v == startButton) {
            Intent workoutIntent = new Intent(context, WorkoutActivity.class);
            workoutIntent.setAction("action_workout_custom_program");
            workoutIntent.putExtra("program_id", plan.getId());
            ((Activity)context).startActivityForResult(workoutIntent, 1);
        }
        else if (v == menuButton) {
            showPopupMenu();
        }
    }

    private void showPopupMenu() {
        // The popup is anchored to the menu button, and item clicks go to PlanDetailMenuListener,
        // which is given this view.
        PopupMenu popup = new PopupMenu(context, menuButton);
        popup.getMenuInflater().inflate(R.menu.menu_plan_detail, popup.getMenu());
        popup.setOnMenuItemClickListener(new PlanDetailMenuListener(this));
        popup.show();
    }

    /**
     * Re-reads the stored plans and copies only the exercises and duration into the held plan,
     * keeping its name and header. If no stored plan has the same id, the held values are redrawn
     * unchanged. setData must have run first, since plan is null until then.
     */
    public void refreshData() {
        List<MyPlanEntity> entityList = AppPreferences.getMyPlanList(context);
        for (MyPlanEntity planEntity: entityList) {
            if (planEntity.getId() == plan.getId()) {
                plan.setExerciseEntityArrayList(planEntity.getExerciseList());
                plan.setDuration(planEntity.getDuration());
                break;
            }
        }

        // The same round-up to whole minutes as in setData; for example, 59 shows as 1 and 120
        // shows as 2.
        int time = plan.getDuration() / 60;
        if (plan.getDuration() % 60 > 0) {
            time = time + 1;
        }
        durationText.setText(time + " " + context.getResources().getString(R.string.minutes_short));
        exerciseCountText.setText(plan.getExerciseList().size() + " " + context.getResources().getString(R.string.exercises_suffix));

        // Rebuilding the adapter makes the list reflect the copied exercise list.
        ExerciseSummaryAdapter exerciseSummaryAdapter = new ExerciseSummaryAdapter(
                context,
                plan.getGender(),
                plan.getExerciseList()
        );
        exerciseRecyclerView.setAdapter(exerciseSummaryAdapter);
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout to it and returns this view, so
        // inflatedView is the panel itself.
        inflatedView = inflater.inflate(R.layout.view_plan_detail, this);

        appBarLayout = (AppBarLayout) inflatedView.findViewById(R.id.appBarLayout);
        collapsingToolbar = (CollapsingToolbarLayout) inflatedView.findViewById(R.id.collapsingToolbar);
        headerImage = (ImageView) inflatedView.findViewById(R.id.headerImage);
        toolbar = (Toolbar) inflatedView.findViewById(R.id.toolbar);
        menuButton = (ImageView) inflatedView.findViewById(R.id.menuButton);
        durationText = (TextView) inflatedView.findViewById(R.id.durationText);
        exerciseCountText = (TextView) inflatedView.findViewById(R.id.exerciseCountText);
        exerciseRecyclerView = (RecyclerView) inflatedView.findViewById(R.id.exerciseRecyclView);
        startButton = (Button) inflatedView.findViewById(R.id.startButton);

        // Initialize exercise recycler view
        exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        // Turning off focus and nested scrolling keeps the list from scrolling on its own or
        // grabbing focus, so the surrounding coordinator layout does the scrolling.
        exerciseRecyclerView.setHasFixedSize(true);
        exerciseRecyclerView.setFocusable(false);
        exerciseRecyclerView.setNestedScrollingEnabled(false);

        // The same asset font is loaded separately for the collapsed title and the expanded title.
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(),
                "fonts/MyriadPro-SemiBold.otf"));
        collapsingToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(),
                "fonts/MyriadPro-SemiBold.otf"));

        // Offset, navigation-click and touch handling live in helper classes, and each one is
        // given a reference to this view.
        appBarLayout.addOnOffsetChangedListener(new PlanDetailOffsetListener(this));
        toolbar.setNavigationOnClickListener(new PlanDetailClickListener(this));
        inflatedView.setOnTouchListener(new PlanDetailTouchConsumer(this));

        startButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    public boolean isPlanVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void showPlan(MyPlanEntity plan) {
        // Only an INVISIBLE panel starts sliding in; a GONE or VISIBLE one is left as it is. The
        // plan is handed to the show listener rather than applied here.
        if (this.getVisibility() == INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this,
                    InterpolatorFactory.create(context),
                    300L,
                    new PlanDetailShowListener(this, plan));
        }
    }

    public void hidePlan() {
        // Only a VISIBLE panel slides out, and PlanDetailHideListener receives the animation end.
        if (this.getVisibility() == VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(this,
                    InterpolatorFactory.create(context),
                    300L,
                    new PlanDetailHideListener(this));
        }
    }
}
