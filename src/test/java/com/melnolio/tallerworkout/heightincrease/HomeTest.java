/*
 * Exercises MainActivity's Home tab and program detail screen against program progress stored in
 * AppPreferences. Most tests write preferences first (height, plans, or seedProgram's bundled
 * programs with one program's progress), then start MainActivity and read the screen.
 * homeRefreshesOnEvents instead changes preferences while the activity runs and posts EventBus
 * commands, with saveProgram making ExerciseRepository reload. Started workouts are read back from
 * the Robolectric shadow as intents for result carrying program_id and day_id extras. The last
 * test runs SplashActivity to check how stored progress advances between launches.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.view.dialog.FinishedProgramDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ImageChoiceDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.RestDayDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;


/**
 * Home tab, main program and program detail, run from MainActivity as a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestCase {

    /**
     * One day in milliseconds, used to date the last finished workout to yesterday or earlier.
     */
    private static final long DAY = 86400000L;

    @Test
    public void homeShowsGreetingHeightProgramPlansAndBanner() {
        Context context = RuntimeEnvironment.getApplication();
        // With the unit set to In, the stored 170 shows as 66.9, which equals 170 / 2.54 = 66.93
        // to one decimal.
        AppPreferences.setHeight(context, 170f);
        AppPreferences.setUnitHeight(context, "In");
        ArrayList<MyPlanEntity> plans = new ArrayList<>();
        plans.add(new MyPlanEntity(1, "Morning stretch", "female", 5, new ArrayList<ExerciseEntity>()));
        AppPreferences.setMyPlanList(context, plans);
        MainActivity main = startMain("female", 15, 1);
        screen(main, "home-1-first");
        assertShows(main, "Welcome!");
        assertShows(main, "66.9");
        assertShows(main, "In");
        assertShows(main, "Women Advanced");
        assertShows(main, "84 days left");
        assertShows(main, "Today's workout");
        assertShows(main, "Start day 1");
        assertShows(main, "Morning stretch");
        assertEquals(View.VISIBLE, main.findViewById(R.id.purchaseBanner).getVisibility());
        // With a plan saved, the add-plan button is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.addPlanButton).getVisibility());
        // The progress bar's maximum equals the program's 84 days.
        assertEquals(84, ((ProgressBar) main.findViewById(R.id.progressBar)).getMax());

        // The purchase banner switches to the Premium tab.
        click(main, R.id.purchaseBanner);
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());

        // A second start in the same test greets with Welcome back!, so the greeting depends on
        // state left by the first start.
        MainActivity later = startMain("female", 15, 1);
        assertShows(later, "Welcome back!");
    }

    @Test
    public void homeRefreshesOnEvents() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = startMain("male", 16, 2);
        // The height changes after start, so only the on_height_changed event can bring 180.5 onto
        // the screen.
        AppPreferences.setHeight(context, 180.5f);
        post("on_height_changed");
        assertShows(main, "180.5");

        // Program 2 with one day done today: after on_update_after_training, the home shows one
        // day done, says the next workout is tomorrow, and sets the bar to 1.
        saveProgram(context, 2, 1, 1, System.currentTimeMillis());
        post("on_update_after_training");
        assertShows(main, "Well done: 1 days");
        assertShows(main, "Next workout tomorrow");
        assertEquals(1, ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress());

        // Zeroing the last done day and its time, then posting on_reset_program, brings back the
        // first day's start button.
        saveProgram(context, 2, 1, 0, 0);
        post("on_reset_program");
        assertShows(main, "Start day 1");

        ArrayList<MyPlanEntity> plans = new ArrayList<>();
        plans.add(new MyPlanEntity(1, "Evening plan", "male", 5, new ArrayList<ExerciseEntity>()));
        AppPreferences.setMyPlanList(context, plans);
        post("on_update_my_plan_list");
        assertShows(main, "Evening plan");
        assertEquals(View.GONE, main.findViewById(R.id.addPlanButton).getVisibility());
    }

    @Test
    public void mainProgramChangesFromOptionsCard() {
        MainActivity main = startMain("female", 15, 0);
        // The options card opens ImageChoiceDialog. Card index 4 makes program 3, Men Advanced,
        // the main program and closes the dialog.
        click(main, R.id.optionsCard);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImageChoiceDialog);
        dialog.findViewById(R.id.bp_card_index_4).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(3, AppPreferences.getMainProgram(main));
        assertShows(main, "Men Advanced");
    }

    @Test
    public void programFromDiscoverIsSetAsMain() {
        MainActivity main = startMain("female", 15, 0);
        click(main, R.id.tab_discover);
        click(main, R.id.program_card_2);
        // A program other than the main one opens read-only; tapping a day only toasts until
        // actionButton makes it the main program.
        screen(main, "home-detail-not-main");
        assertEquals("Men Beginner", title(main));
        assertShows(main, "Set as main program");
        tapDay(main, 1);
        assertEquals("Set this program as your main program to open its days.", ShadowToast.getTextOfLatestToast());

        click(main, R.id.actionButton);
        assertEquals(2, AppPreferences.getMainProgram(main));
        assertEquals("This is now your main program.", ShadowToast.getTextOfLatestToast());
        assertShows(main, "Start workout");
        // After going back to the Home tab, the new main program shows there too.
        main.onBackPressed();
        settle();
        click(main, R.id.tab_home);
        assertShows(main, "Men Beginner");
    }

    @Test
    public void programDetailStartsPastAndCurrentDaysAndLocksLaterOnes() {
        Context context = RuntimeEnvironment.getApplication();
        // Program 0 at progress 3 with 2 done today. The detail shows 82 days left and 2/7 for the
        // first week, and the grid has 12 week rows.
        seedProgram(context, 0, 3, 2, System.currentTimeMillis());
        MainActivity main = startMain("female", 15, 0);
        click(main, R.id.programCard);
        screen(main, "home-detail-main");
        assertEquals("Women Beginner", title(main));
        assertShows(main, "82 days left");
        assertShows(main, "Gentle stretches");
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.dayRecyclerView)).getAdapter().getItemCount());
        assertEquals("2/7", weekProgress(main, 0));
        assertEquals("0/7", weekProgress(main, 1));

        // Day 4 lies past the current day 3 and is refused with a toast. Day 2, already done,
        // still starts as day_id 1, since intent ids count from 0. The action button starts the
        // current day 3 as day_id 2.
        tapDay(main, 4);
        assertEquals("Finish the days before this one first.", ShadowToast.getTextOfLatestToast());
        tapDay(main, 2);
        assertWorkoutStarted(main, 0, 1);
        click(main, R.id.actionButton);
        assertWorkoutStarted(main, 0, 2);
    }

    @Test
    public void restDayOpensRestDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // Progress 7 with 6 done makes day 7, a rest day, today's. The start button only hides
        // restDayLayout, and tapping day 7 opens RestDayDialog.
        seedProgram(context, 0, 7, 6, System.currentTimeMillis());
        MainActivity main = startMain("female", 15, 0);
        assertShows(main, "Rest day");
        assertShows(main, "Take a rest today");
        click(main, R.id.startButton);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.restDayLayout).getVisibility());
        tapDay(main, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RestDayDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void freeUserFromDayEightChoosesPremiumOrRewardedAd() {
        Context context = RuntimeEnvironment.getApplication();
        // Progress 8 with 6 done: the first week reads 7/7 although only six days are recorded
        // done, and day 8 opens the second week.
        seedProgram(context, 0, 8, 6, System.currentTimeMillis());
        MainActivity main = startMain("female", 15, 0);
        click(main, R.id.programCard);
        assertEquals("7/7", weekProgress(main, 0));
        assertEquals("0/7", weekProgress(main, 1));
        tapDay(main, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OptionChoiceDialog);
        // bp_card_favorites moves to the Premium tab and hides the detail. bp_card_custom_workouts
        // on the same dialog, below, starts day 8 as day_id 7.
        dialog.findViewById(R.id.bp_card_favorites).performClick();
        settle();
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.program_detail_view).getVisibility());

        // The home start button reopens the detail, whose action button asks again with the same
        // dialog.
        click(main, R.id.tab_home);
        click(main, R.id.startButton);
        click(main, R.id.actionButton);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OptionChoiceDialog);
        dialog.findViewById(R.id.bp_card_custom_workouts).performClick();
        settle();
        assertWorkoutStarted(main, 0, 7);
    }

    @Test
    public void finishedProgramDialogAfterTheLastDay() {
        Context context = RuntimeEnvironment.getApplication();
        // Program 3 at 84 with 83 done: tapping day 84 and taking the custom-workouts choice
        // starts day_id 83.
        seedProgram(context, 3, 84, 83, System.currentTimeMillis());
        MainActivity main = startMain("male", 16, 3);
        click(main, R.id.programCard);
        tapDay(main, 84);
        ShadowDialog.getLatestDialog().findViewById(R.id.bp_card_custom_workouts).performClick();
        settle();
        ShadowActivity.IntentForResult workout = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(83, workout.intent.getIntExtra("day_id", -1));
        // The workout's result screen saves the day, then MainActivity hears back.
        saveProgram(context, 3, 84, 84, System.currentTimeMillis());
        // Replaying the captured intent's result as RESULT_OK, after the completion was saved,
        // makes MainActivity show FinishedProgramDialog.
        shadowOf(main).receiveResult(workout.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishedProgramDialog);
    }

    @Test
    public void workoutOfTheDayPreCachesItsVideos() {
        MainActivity main = startMain("female", 15, 0);
        click(main, R.id.programCard);
        tapDay(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building WorkoutActivity from the intent MainActivity started runs its setup, and the
        // test then expects the day's exercise videos to be cached.
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        settle();
        ProgramEntity program = ExerciseRepository.getInstance(main).findProgram(0);
        ArrayList<String> ids = program.getDetailWorkout().get(0).getExerciseList();
        // Each URL is the decrypted base URL followed by the exercise's video path.
        String base = CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl());
        for (String id : ids) {
            String url = base + ExerciseRepository.getInstance(main).getExercise("female", id).getVideoUrl();
            // Caching completes in the background, so each URL gets up to 10 settle rounds before
            // the assertion.
            for (int i = 0; i < 10 && !VideoCacheManager.isCached(workout, url); i++) {
                settle();
            }
            assertTrue(url, VideoCacheManager.isCached(workout, url));
        }
    }

    @Test
    public void aFinishedDayMovesOnAtTheNextLaunch() {
        Context context = RuntimeEnvironment.getApplication();
        // Day 3 finished yesterday with progress 3, so at launch the current day moves to 4,
        // leaving 84 - 3 = 81 days.
        seedProgram(context, 0, 3, 3, System.currentTimeMillis() - DAY);
        MainActivity main = startMain("female", 15, 0);
        assertShows(main, "Start day 4");
        assertShows(main, "Today's workout");
        assertShows(main, "81 days left");
    }

    @Test
    public void dayAdvanceRuleSkipsThePastRestDayAndStopsAtTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // All four programs are set before one SplashActivity launch, and the test reads back what
        // it stored.
        ArrayList<ProgramEntity> programs = bundledPrograms(context);
        set(programs.get(0), 3, 3, now);
        set(programs.get(1), 6, 6, now - DAY);
        set(programs.get(2), 6, 6, now - 2 * DAY);
        set(programs.get(3), 84, 84, now - DAY);
        AppPreferences.setProgramList(context, programs);
        // Privacy is marked accepted before the splash is built, so its setup runs as for a
        // returning user.
        AppPreferences.setAcceptPrivacy(context, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ArrayList<ProgramEntity> saved = AppPreferences.getProgramList(context);
        // Program 0, finished today, stays at 3. Program 1, which finished day 6 yesterday, moves
        // to 7. Program 2, which finished day 6 two days ago, moves to 8, past rest day 7. Program
        // 3, with all 84 days done, stays at 84.
        assertEquals(3, (int) saved.get(0).getCurrentProgress());
        assertEquals(7, (int) saved.get(1).getCurrentProgress());
        assertEquals(8, (int) saved.get(2).getCurrentProgress());
        assertEquals(84, (int) saved.get(3).getCurrentProgress());
    }

    private static void post(String command) {
        // MainActivity reacts to these commands on the default EventBus; settle lets its handlers
        // finish before the caller asserts.
        EventBus.getDefault().post(new EventBusEntity(command));
        settle();
    }

    private static String title(MainActivity main) {
        return ((CollapsingToolbarLayout) main.findViewById(R.id.collapsingToolbar)).getTitle().toString();
    }

    private static String weekProgress(MainActivity main, int week) {
        // week is the 0-based row of the week grid, and its progress text reads like 2/7.
        RecyclerView weeks = main.findViewById(R.id.dayRecyclerView);
        return ((TextView) weeks.findViewHolderForAdapterPosition(week).itemView.findViewById(R.id.txt_day_progress)).getText().toString();
    }

    /** Taps the cell of the given day (1-based) in the detail's week grid. */
    private static void tapDay(MainActivity main, int day) {
        RecyclerView weeks = main.findViewById(R.id.dayRecyclerView);
        int[] cells = {R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7};
        // For example, day 8 is row (8-1)/7 = 1 and cell (8-1)%7 = 0, the first cell of the second
        // week.
        weeks.findViewHolderForAdapterPosition((day - 1) / 7).itemView.findViewById(cells[(day - 1) % 7]).performClick();
        settle();
    }

    private static void assertWorkoutStarted(MainActivity main, int programId, int dayId) {
        // The next started activity must be WorkoutActivity with request code 1; the -1 defaults
        // make a missing extra fail.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WorkoutActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals(programId, started.intent.getIntExtra("program_id", -1));
        assertEquals(dayId, started.intent.getIntExtra("day_id", -1));
    }

    /**
     * time is when lastDone was finished, in epoch milliseconds, compared against the current time
     * at launch.
     */
    private static void set(ProgramEntity program, int current, int lastDone, long time) {
        program.setCurrentProgress(current);
        program.setExerciseLastDone(lastDone);
        program.setTimeLastDone(time);
    }

    /** Stores the bundled programs with one program's progress, as a returning user has them. */
    private static void seedProgram(Context context, int id, int current, int lastDone, long time) {
        // Programs other than id keep their bundled values.
        ArrayList<ProgramEntity> programs = bundledPrograms(context);
        set(programs.get(id), current, lastDone, time);
        AppPreferences.setProgramList(context, programs);
    }

    /** Saves one program's progress and has the repository read it, as the workout result does. */
    private static void saveProgram(Context context, int id, int current, int lastDone, long time) {
        // Unlike seedProgram, this edits the programs already stored, so earlier changes persist.
        // It then reloads the repository so a running MainActivity sees them.
        ArrayList<ProgramEntity> programs = AppPreferences.getProgramList(context);
        set(programs.get(id), current, lastDone, time);
        AppPreferences.setProgramList(context, programs);
        ExerciseRepository.getInstance(context).reloadPrograms(context);
    }
}
