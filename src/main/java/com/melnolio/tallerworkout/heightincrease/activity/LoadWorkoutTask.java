/*
 * Fills a WorkoutActivity with the exercises of the workout named by its launch intent, then
 * builds the per-exercise progress row. Two intent actions are handled: a built-in program looked
 * up by program id and day index in ExerciseRepository, or a custom plan found by id in saved
 * preferences. Results are written straight into the activity's fields, such as gender, program,
 * myPlan, exercises, currentIndex, currentExercise and workoutRunning. Missing data leads to the
 * activity's error dialog. When VideoCacheManager.areMostlyCached accepts the list, one progress
 * bar is added per exercise and control passes to VideoCacheManager.preCache with a
 * WorkoutPreCacheCallback that holds this task.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.view.custom.AnimateHorizontalProgressBar;

import java.util.ArrayList;

class LoadWorkoutTask implements Runnable {
    final Intent intent;
    final WorkoutActivity activity;

    LoadWorkoutTask(WorkoutActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A missing program_id reads as 0, which is the women's beginner case below. A missing
        // day_id reads as -1.
        int id = intent.getIntExtra("program_id", 0);
        activity.planIndex = intent.getIntExtra("day_id", -1);
        if (intent.getAction().equals("action_workout_main_program")) {
            // Ids 0 to 3 each set a gender and a title. Any other id falls back to male and leaves
            // planName unset here.
            switch (id) {
                case 0:
                    activity.gender = "female";
                    activity.planName = activity.getResources().getString(R.string.program_title_women_beginner);
                    break;
                case 1:
                    activity.gender = "female";
                    activity.planName = activity.getResources().getString(R.string.program_title_women_advanced);
                    break;
                case 2:
                    activity.gender = "male";
                    activity.planName = activity.getResources().getString(R.string.program_title_men_beginner);
                    break;
                case 3:
                    activity.gender = "male";
                    activity.planName = activity.getResources().getString(R.string.program_title_men_advanced);
                    break;
                default:
                    activity.gender = "male";
                    break;
            }
            // The day is chosen from the program's detail workouts by planIndex. Its exercise id
            // list is then resolved for the gender picked above.
            activity.program = ExerciseRepository.getInstance(activity).findProgram(id);
            activity.exercises.addAll(ExerciseRepository.getInstance(activity).getExercisesByIds(activity.gender, activity.program.getDetailWorkout().get(activity.planIndex).getExerciseList()));
            ArrayList<Integer> durations = activity.program.getDetailWorkout().get(activity.planIndex).getDurationList();
            try {
                // Durations pair with exercises by index; if durations is null or an entry is null
                // when unboxed, the error dialog is shown instead.
                for (int i = 0; i < activity.exercises.size(); i++) {
                    // A copy takes the day's duration, so the shared exercise keeps its own.
                    activity.exercises.set(i, new Gson().fromJson(new Gson().toJson(activity.exercises.get(i)), ExerciseEntity.class));
                    activity.exercises.get(i).setDuration(durations.get(i));
                }
            } catch (NullPointerException e) {
                activity.showErrorDialog();
                return;
            }
        } else if (intent.getAction().equals("action_workout_custom_program")) {
            // Linear search through the saved plans; the first plan with a matching id wins. If
            // none matches, myPlan is not assigned here.
            for (MyPlanEntity entity : AppPreferences.getMyPlanList(activity)) {
                if (entity.getId() == id) {
                    activity.myPlan = entity;
                    break;
                }
            }
            // With no matching plan, nothing is added to exercises, so an otherwise empty list
            // reaches the error dialog below.
            if (activity.myPlan != null) {
                activity.gender = activity.myPlan.getGender();
                activity.exercises.addAll(activity.myPlan.getExerciseList());
            }
        }
        // TTS and music start before the empty check, so they also run when the error dialog
        // follows.
        activity.initTts();
        if (AppPreferences.getEnableBackgroundMusic(activity) && !activity.paused) {
            activity.startMusic();
        }
        // An empty list ends here, whether it comes from either branch or from an action that
        // matched neither branch.
        if (activity.exercises.size() <= 0) {
            activity.showErrorDialog();
        } else {
            if (!VideoCacheManager.areMostlyCached(activity, activity.exercises)) {
                activity.showErrorDialog();
            } else {
                activity.showNativeAd();
                for (int i = 0; i < activity.exercises.size(); i++) {
                    // Each exercise gets one inflated row, tagged with its position i in the list.
                    View progress = activity.getLayoutInflater().inflate(R.layout.item_workout_progress, null);
                    progress.setTag(i);
                    try {
                        AnimateHorizontalProgressBar progressBar = progress.findViewById(R.id.progress_bar);
                        // Each bar gets an equal share of the screen width. For example, a 1080 px
                        // screen with 6 exercises gives 180 px per bar. Max and duration are in
                        // milliseconds, so a 30-second exercise gives 30000.
                        progressBar.setMinimumWidth(InterpolatorFactory.getScreenWidth(activity) / activity.exercises.size());
                        progressBar.setMax(activity.exercises.get(i).getDuration() * 1000);
                        progressBar.setDuration(activity.exercises.get(i).getDuration() * 1000);
                    } catch (NullPointerException e) {
                        activity.showErrorDialog();
                        return;
                    }
                    // addView takes width and height in pixels, so each row is the computed share
                    // wide and 8 px tall.
                    activity.exerciseProgressLayout.addView(progress, InterpolatorFactory.getScreenWidth(activity) / activity.exercises.size(), 8);
                }
                // Set only after every row has been added without error.
                activity.workoutRunning = true;
                // The music icon shows the current preference, whether or not startMusic ran
                // above.
                if (AppPreferences.getEnableBackgroundMusic(activity)) {
                    activity.musicToggle.setImageResource(R.drawable.ic_music_on);
                } else {
                    activity.musicToggle.setImageResource(R.drawable.ic_music_off);
                }
                // The workout always begins from the first exercise. Both fields are set before
                // pre-caching starts.
                activity.currentIndex = 0;
                activity.currentExercise = activity.exercises.get(activity.currentIndex);
                VideoCacheManager.preCache(activity, activity.exercises, new WorkoutPreCacheCallback(this));
            }
        }
    }
}
