/*
 * A slide-in panel that edits a saved plan's exercise list on a working copy. Nothing is stored
 * until save is pressed. show copies the plan into the plan field, addExercises appends to that
 * copy, and save writes the copied list and its recomputed duration into the stored plan with the
 * same id. Save then persists the list, hides the panel, posts two update events and shows a
 * toast. refreshView and the click handling read the plan field, so show has to run before them.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.ExerciseListAdapter;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class EditPlanView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private Button addExerciseButton;
    private TextView saveText;
    Toolbar toolbar;
    private AppBarLayout appBar;
    /**
     * Working copy of the plan being edited; it is null until show runs.
     */
    MyPlanEntity plan;
    private View rootView;
    RecyclerView exerciseList;

    public EditPlanView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    @Override
    public void onClick(View view) {
        if (view == addExerciseButton) {
            // Asks elsewhere, through the event bus, for exercises of the plan's gender to be
            // added.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEntity("on_add_new_exercise", plan.getGender()));
        } else if (view == saveText) {
            // An empty exercise list is refused with an alert, so a stored plan is never saved
            // with no exercises.
            if (plan.getExerciseList().size() > 0) {
                // Reads the stored list fresh and updates only the first plan whose id matches. If
                // none matches, the list is written back unchanged and the events and toast below
                // still follow.
                ArrayList<MyPlanEntity> myPlanList = AppPreferences.getMyPlanList(context);
                Iterator iterator = myPlanList.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    MyPlanEntity myPlanEntity = (MyPlanEntity) iterator.next();
                    if (myPlanEntity.getId() == plan.getId()) {
                        myPlanEntity.setExerciseEntityArrayList(plan.getExerciseList());
                        int duration = 0;

                        ExerciseEntity exerciseEntity;
                        // Sums the durations of the new list; for example, exercises of 30, 45 and
                        // 60 give 135.
                        for (Iterator iterator1 = myPlanEntity.getExerciseList().iterator(); iterator1.hasNext(); duration += exerciseEntity.getDuration()) {
                            exerciseEntity = (ExerciseEntity) iterator1.next();
                        }

                        myPlanEntity.setDuration(duration);
                        break;
                    }
                } while (true);
                AppPreferences.setMyPlanList(context, myPlanList);
                hide();
                // Two separate events let the plan list and the plan detail screens refresh after
                // the write above.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEntity("on_update_my_plan_list"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEntity("on_update_plan_detail"));
                ToastHelper.showLongToast(context, context.getResources().getString(R.string.plan_updated));
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.no_exercise_selected_title));
                builder.setMessage(context.getString(R.string.select_at_least_one_exercise));
                builder.setPositiveButton(context.getString(R.string.got_it), new EditPlanDismissListener(this));
                builder.create().show();
            }
        }
    }

    final void hide() {
        // Hiding an already hidden panel does nothing.
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new EditPlanHideAnimationListener(this));
        }
    }

    /**
     * Shows the copy's name as the title and rebinds the list with a new adapter over the copy's
     * exercises.
     */
    final void refreshView() {
        toolbar.setTitle(plan.getName());
        exerciseList.setAdapter(new ExerciseListAdapter(context, plan.getGender(), plan.getExerciseList()));
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        rootView = ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_edit_plan, this);
        appBar = rootView.findViewById(R.id.app_bar);
        toolbar = rootView.findViewById(R.id.edit_plan_toolbar);
        saveText = rootView.findViewById(R.id.tv_save);
        exerciseList = rootView.findViewById(R.id.edit_plan_exercise_list);
        addExerciseButton = rootView.findViewById(R.id.edit_plan_add_exercise_button);
        exerciseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Not fixed size, since addExercises can grow the list.
        exerciseList.setHasFixedSize(false);
        toolbar.setNavigationOnClickListener(new EditPlanClickListener(this));
        rootView.setOnTouchListener(new EditPlanTouchConsumer(this));
        saveText.setOnClickListener(this);
        addExerciseButton.setOnClickListener(this);
    }

    public EditPlanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews(context, attributeSet);
    }

    /**
     * Appends to the working copy, duplicates included, and rebinds; the copy's duration is only
     * recomputed on save.
     */
    public void addExercises(ArrayList<ExerciseEntity> exercises) {
        plan.getExerciseList().addAll(exercises);
        exerciseList.setAdapter(new ExerciseListAdapter(context, plan.getGender(), plan.getExerciseList()));
    }

    public void show(MyPlanEntity myPlanEntity) {
        // A new list holding the same entity references, so appending here leaves the caller's
        // list alone, while the entities themselves are shared.
        ArrayList<ExerciseEntity> exerciseCopy = new ArrayList<>(myPlanEntity.getExerciseList());
        plan = new MyPlanEntity(myPlanEntity.getId(), myPlanEntity.getName(), myPlanEntity.getGender(), myPlanEntity.getDuration(), exerciseCopy);
        // If the panel is already open, the copy is replaced without animating.
        if (getVisibility() == View.INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new EditPlanAnimationListener(this));
        }
    }

    /**
     * Discard is the negative button and keep editing the positive one, each with its own
     * listener.
     */
    public void showDiscardDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.edit_plan_discard_title));
        builder.setMessage(context.getResources().getString(R.string.discard_changes_message));
        builder.setNegativeButton(context.getResources().getString(R.string.discard_button), new EditPlanConfirmListener(this));
        builder.setPositiveButton(context.getString(R.string.keep_editing_button), new EditPlanCancelListener(this));
        builder.create().show();
    }
}
