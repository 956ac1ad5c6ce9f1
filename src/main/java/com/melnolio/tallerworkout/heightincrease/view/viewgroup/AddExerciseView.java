/*
 * A slide-in panel that lists every exercise for one gender so the user can tick some. Pressing
 * add either posts the ticked exercises on the EventBus or, in confirm mode, opens a text dialog
 * first. savePlan turns the ticked exercises into a new stored plan. show records the gender and
 * mode and slides the panel in only from INVISIBLE. loadExercises needs the gender set by show,
 * because it switches on that field. Selection state lives on the copied ExerciseEntity objects in
 * the exercises field, which onClick, submitSelection and savePlan all read.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.ExerciseAdapter;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.view.dialog.InputTextDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class AddExerciseView extends RelativeLayout implements View.OnClickListener {
    Context context;
    private Button addButton;
    private Toolbar toolbar;
    private View rootView;
    /**
     * True sends a non-empty selection through an InputTextDialog; false posts it straight to the
     * event bus through submitSelection.
     */
    boolean confirmOnAdd = true;
    /**
     * Working copies of the repository's exercises; their selected flags are the panel's whole
     * selection state.
     */
    private ArrayList<ExerciseEntity> exercises = new ArrayList<>();
    /**
     * Set only by show, so it stays null until the panel has been shown once.
     */
    private String gender;
    RecyclerView exerciseList;

    public AddExerciseView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    /**
     * Rebuilds the list from scratch and attaches a fresh adapter, so earlier ticks are lost on
     * every reload.
     */
    final void loadExercises() {
        exercises.clear();
        Map map;
        // A switch on a null string throws NullPointerException, so this must follow show; any
        // value other than "male" falls through to the female set.
        switch (gender) {
            case "male":
                map = ExerciseRepository.getInstance(context).getMaleExercises();
                break;
            case "female":
            default:
                map = ExerciseRepository.getInstance(context).getFemaleExercises();
                break;
        }

        // The list follows the map's value order, which depends on the map type the repository
        // returns.
        // Copies, so that durations changed here leave the shared exercises as they are.
        Gson gson = new Gson();
        for (Object exercise : map.values()) {
            exercises.add(gson.fromJson(gson.toJson(exercise), ExerciseEntity.class));
        }
        exerciseList.setAdapter(new ExerciseAdapter(context, gender, exercises));
    }

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            // Counts ticked entries, for example 3 of 10 ticked gives 3, and only a count above
            // zero lets the add go ahead.
            int selectedCount = 0;
            Iterator iterator = exercises.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                ExerciseEntity exerciseEntity = (ExerciseEntity) iterator.next();
                if (exerciseEntity.isSelected())
                    selectedCount++;
            } while (true);
            if (selectedCount > 0) {
                if (confirmOnAdd) {
                    (new InputTextDialog(context, "", new AddExerciseDialogListener(this))).show();
                } else {
                    submitSelection();
                }
            } else {
                // With nothing ticked, an alert asks for at least one exercise and nothing is
                // posted.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.no_exercise_selected_title));
                builder.setMessage(context.getString(R.string.select_at_least_one_exercise));
                builder.setPositiveButton(context.getString(R.string.got_it), new AddExerciseDismissListener(this));
                builder.create().show();
            }
        }
    }

    /**
     * Collects the ticked exercises in list order, posts them under "on_add_exercise_to_plan" and
     * slides the panel out.
     */
    private void submitSelection() {
        ArrayList selected = new ArrayList();
        ExerciseEntity exerciseEntity;
        for (Iterator iterator = exercises.iterator(); iterator.hasNext(); ) {
            exerciseEntity = (ExerciseEntity) iterator.next();
            if (exerciseEntity.isSelected())
                selected.add(exerciseEntity);
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEntity("on_add_exercise_to_plan", selected));
        hide();
    }

    final void hide() {
        // An already hidden panel does not animate again.
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new AddExerciseHideListener(this));
        }
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        rootView = ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_add_exercise, this);
        toolbar = rootView.findViewById(R.id.add_exercise_toolbar);
        exerciseList = rootView.findViewById(R.id.add_exercise_list);
        addButton = rootView.findViewById(R.id.add_exercise_button);
        toolbar.setNavigationOnClickListener(new AddExerciseClickListener(this));
        exerciseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that changes to its items do not change its own size.
        exerciseList.setHasFixedSize(true);
        rootView.setOnTouchListener(new AddExerciseTouchListener(this));
        addButton.setOnClickListener(this);
    }

    public AddExerciseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews(context, attributeSet);
    }

    /**
     * Shows the loading view, then builds a plan from the ticked exercises with their durations
     * summed, for example 30 + 45 = 75. The plan is appended to the stored list.
     */
    final void savePlan(String name) {
        LoadingView.getInstance(context).show(context);
        ArrayList<ExerciseEntity> exercises = new ArrayList<ExerciseEntity>();
        int totalDuration = 0;
        for (ExerciseEntity exerciseEntity : this.exercises) {
            if (exerciseEntity.isSelected()) {
                exercises.add(exerciseEntity);
                totalDuration += exerciseEntity.getDuration();
            }
        }

        ArrayList<MyPlanEntity> myPlanList = AppPreferences.getMyPlanList(context);
        int newId;
        // The id is one more than the last stored plan's id, and 0 for an empty list; for example,
        // stored ids 0, 1 and 4 give 5.
        if (myPlanList.size() == 0) {
            newId = 0;
        } else {
            newId = myPlanList.get(myPlanList.size() - 1).getId() + 1;
        }

        MyPlanEntity plan = new MyPlanEntity(newId, name, gender, totalDuration, exercises);
        myPlanList.add(plan);

        // The whole list is written back, then the runnable below runs 500 ms later on the looper
        // of the thread that called savePlan.
        AppPreferences.setMyPlanList(context, myPlanList);
        (new Handler()).postDelayed(new AddExerciseLoadRunnable(this), 500L);
    }

    /**
     * Sets the gender and mode first, so a later loadExercises uses the new values even when no
     * animation starts.
     */
    public void show(String gender, boolean confirm) {
        this.gender = gender;
        confirmOnAdd = confirm;
        // A panel that is already open only has its gender and mode updated.
        if (getVisibility() == View.INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new AddExerciseAnimationListener(this));
        }
    }

    /**
     * The negative button discards and the positive button keeps editing; each is handled by its
     * own listener object.
     */
    public void showDiscardDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.add_exercise_discard_title));
        builder.setMessage(context.getResources().getString(R.string.discard_changes_message));
        builder.setNegativeButton(context.getResources().getString(R.string.discard_button), new AddExerciseConfirmListener(this));
        builder.setPositiveButton(context.getString(R.string.keep_editing_button), new AddExerciseCancelListener(this));
        builder.create().show();
    }
}
