/*
 * Plays WorkoutActivity under Robolectric as MainActivity starts it, then checks what it says,
 * shows and stores. startDay clicks Home's start button and the detail's action button and
 * captures the request-code-1 intent. startWorkout builds the activity from a copy of that intent,
 * runs the one-second load and reports the speech engine ready. Tests then move the clock with
 * seconds() or settle() and read views, spoken text and AppPreferences. backToMain waits for the
 * player to finish and hands its result code and intent back to MainActivity. savePlan and today()
 * write the stored custom plan and read the newest daily report directly.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.entity.WorkoutTrackEntity;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ConfirmCancelDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.MessageDialog;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ExerciseQuickDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.WorkoutResultView;
import com.teambook.materialratedialog.MaterialRateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ContentServer;

/**
 * The workout player and its result, started as a user starts them from MainActivity: a day of the
 * main program from its detail, and a custom plan from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends AppTestCase {

    @Before
    public void setUp() throws Exception {
        // Animations take their own time instead of running the clock on to their end.
        ShadowChoreographer.setPaused(true);
        // Every clip, the music and the result sound play as hour-long media, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(3600000, 0);
            }
        });
    }

    @Test
    public void mainProgramDayPlaysToItsEndAndShowsAsDone() {
        MainActivity main = startMain("female", 15, 0);
        assertShows(main, "Start day 1");
        ShadowActivity.IntentForResult started = startDay(main);
        WorkoutActivity workout = startWorkout(started.intent);
        // Settles at most 40 times until the result view shows, so a stalled player ends the loop
        // instead of hanging the test; the assertions below then fail.
        for (int i = 0; i < 40 && !resultView(workout).isResultVisible(); i++) {
            settle();
        }
        // One more settle lets the result view fill in its texts after it becomes visible.
        settle();
        screen(workout, "workout-result");
        // containsAll checks only that each phrase was spoken at some point, not their order or
        // count.
        assertTrue(spoken().containsAll(Arrays.asList("Next exercise Forward Bend", "3", "2", "1", "Go!",
                "Forward Bend done", "Next exercise Cat Cow", "Congratulations!")));
        assertShows(workout, "Week 1 - Day 1 done");
        assertShows(workout, "17.1");
        assertShows(workout, "1:20");

        // No stars: the sale-off offer, whose Close finishes.
        click(workout, R.id.action_button);
        click(workout, R.id.close_button);
        backToMain(main, started, workout, Activity.RESULT_OK);
        assertShows(main, "Well done: 1 days");
        assertShows(main, "Next workout tomorrow");
        assertShows(main, "1/7");
        main.onBackPressed();
        click(main, R.id.tab_dashboard);
        assertShows(main, "Women Beginner - Day 1");
        // The newest Dashboard entry is compared by the drawable resource it was made from:
        // ic_complete here, ic_incomplete in the quit test.
        assertEquals(R.drawable.ic_complete, statusIcon(main));
        screen(main, "workout-dashboard");
    }

    @Test
    public void quitCustomPlanShowsAsIncomplete() {
        // Stores a single plan with id 5 and two 20-second exercises on the local content server.
        savePlan("Morning stretch", "/videos/exercise_1.mp4", "/videos/exercise_2.mp4");
        MainActivity main = startMain("female", 15, 0);
        View planName = main.findViewById(R.id.item_myplan_name);
        // Climbs from the plan name to the view whose parent is the RecyclerView, which is the row
        // itself, and clicks that row.
        while (!(planName.getParent() instanceof RecyclerView)) {
            planName = (View) planName.getParent();
        }
        planName.performClick();
        settle();
        // The lookup is scoped to plan_detail_view because Home also has a startButton, the one
        // startDay clicks.
        main.findViewById(R.id.plan_detail_view).findViewById(R.id.startButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        WorkoutActivity workout = startWorkout(started.intent);
        // Fifteen seconds is less than the first exercise's 20, so the counter still reads 1/2.
        seconds(15);
        assertEquals("1/2", text(workout, R.id.activity_workout_txt_counter));

        workout.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof ConfirmCancelDialog);
        // Cancel in the ConfirmCancelDialog is the quit choice, which ends the player with
        // RESULT_CANCELED.
        quit.findViewById(R.id.bp_button_cancel).performClick();
        backToMain(main, started, workout, Activity.RESULT_CANCELED);
        WorkoutTrackEntity track = today().getWorkoutTrackEntities().get(0);
        assertFalse(track.getStatus());
        // About 16 seconds played counts as 1 minute; with the result test (61 s gives 2, and 120
        // s adds 2 more for 4) the stored minutes fit rounding up to whole minutes.
        assertEquals(1, track.getMinutes());
        click(main, R.id.tab_dashboard);
        assertShows(main, "Morning stretch");
        assertEquals(R.drawable.ic_incomplete, statusIcon(main));
    }

    @Test
    public void controlsPauseMoveAndToggleMusicAndSound() {
        MainActivity main = startMain("female", 15, 0);
        WorkoutActivity workout = startWorkout(startDay(main).intent);
        // The remote music plays under audio focus and is kept in the cache.
        MediaPlayer music = ReflectionHelpers.getField(workout, "musicPlayer");
        assertTrue(music.isPlaying());
        assertTrue(VideoCacheManager.isCached(workout, "http://127.0.0.1:" + ContentServer.PORT + "/music_background.mp3"));
        assertNotNull(shadowOf((AudioManager) workout.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
        // Turning music and speech off is stored in the preferences and pauses the music player at
        // once.
        workout.findViewById(R.id.activity_workout_music_button).performClick();
        workout.findViewById(R.id.activity_workout_sound_button).performClick();
        assertFalse(AppPreferences.getEnableBackgroundMusic(workout));
        assertFalse(AppPreferences.getEnableTts(workout));
        assertFalse(music.isPlaying());
        workout.findViewById(R.id.activity_workout_music_button).performClick();
        assertTrue(AppPreferences.getEnableBackgroundMusic(workout));
        assertTrue(music.isPlaying());

        // The quick detail pauses the exercise; play resumes it.
        seconds(10);
        screen(workout, "workout-playing");
        workout.findViewById(R.id.activity_workout_layout_detail).performClick();
        ExerciseQuickDetailView quick = workout.findViewById(R.id.workout_quick_detail_view);
        assertTrue(quick.isVisibleState());
        String at = text(workout, R.id.activity_workout_txt_duration);
        seconds(5);
        // The duration text stays the same across five seconds with the quick detail open, which
        // shows that the exercise is paused.
        assertEquals(at, text(workout, R.id.activity_workout_txt_duration));
        quick.findViewById(R.id.closeButton).performClick();
        // Animations run on the paused Choreographer (see setUp), so two seconds pass before the
        // quick detail counts as hidden.
        seconds(2);
        assertFalse(quick.isVisibleState());
        workout.findViewById(R.id.activity_workout_play_pause_button).performClick();
        seconds(3);
        assertNotEquals(at, text(workout, R.id.activity_workout_txt_duration));

        // Play while running asks; Continue goes on.
        workout.findViewById(R.id.activity_workout_play_pause_button).performClick();
        // The confirm button is Continue; the duration must keep moving after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bp_button_confirm).performClick();
        at = text(workout, R.id.activity_workout_txt_duration);
        seconds(2);
        assertNotEquals(at, text(workout, R.id.activity_workout_txt_duration));

        workout.findViewById(R.id.activity_workout_next_button).performClick();
        // Next and previous move one exercise each way; the 4 in 2/4 is the length of day 1 of the
        // main program.
        assertEquals("2/4", text(workout, R.id.activity_workout_txt_counter));
        seconds(1);
        workout.findViewById(R.id.activity_workout_previous_button).performClick();
        assertEquals("1/4", text(workout, R.id.activity_workout_txt_counter));
    }

    @Test
    public void loadingOfflineOrFailedShowsMessageAndReturns() {
        MainActivity main = startMain("female", 15, 0);
        Intent day = startDay(main).intent;
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Setting no active network makes the player see itself as offline. The original
        // NetworkInfo is kept so it can be put back below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertCancelledWithMessage(day, "No internet connection");

        // Online, but the first video cannot be fetched.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        savePlan("Broken", "/videos/missing.mp4");
        // Starts the custom plan directly with the action and program_id 5 that savePlan used,
        // without going through MainActivity.
        Intent plan = new Intent(main, WorkoutActivity.class).setAction("action_workout_custom_program").putExtra("program_id", 5);
        assertCancelledWithMessage(plan, "Something went wrong");
    }

    @Test
    public void resultFiguresAndWhatIsSaved() {
        MainActivity main = startMain("female", 15, 0);
        WorkoutResultView result = new WorkoutResultView(main);
        // Day index 9 of program 0 after 61 seconds.
        result.showResult(0, "Women Beginner", 9, 61);
        assertEquals("Week 2 - Day 3 done", text(result, R.id.day_value_text));
        assertEquals("13.1", text(result, R.id.height_value_text));
        assertEquals("1:01", text(result, R.id.time_value_text));
        assertEquals("11%", text(result, R.id.percent_text));
        ProgramEntity program = AppPreferences.getProgramList(main).get(0);
        // The last-done exercise becomes day index 9 plus 1. Only day 9 is marked passed; day 8 is
        // left as it was.
        assertEquals(10, program.getExerciseLastDone());
        assertTrue(program.getTimeLastDone() > 0);
        assertTrue(program.getDetailWorkout().get(9).isPassed());
        assertFalse(program.getDetailWorkout().get(8).isPassed());
        // The repository's copy of program 0 has to agree with the preferences' copy.
        assertEquals(10, ExerciseRepository.getInstance(main).findProgram(0).getExerciseLastDone());
        DailyReportEntity today = today();
        assertEquals(2, today.getMinutes());
        // Calories are the 61 seconds times 0.214, about 13.05.
        assertEquals(61 * 0.214f, today.getCalories(), 0.001f);
        // The track entry names the day by index plus 1, so index 9 gives Day 10.
        assertEquals("Day 10", today.getWorkoutTrackEntities().get(0).getWorkoutDayName());

        // A custom plan has no day: "finished", full bar, nothing of the programs changes.
        result.showResult(5, "Morning stretch", -1, 120);
        assertEquals("Workout finished", text(result, R.id.day_value_text));
        assertEquals("100%", text(result, R.id.percent_text));
        assertEquals(10, AppPreferences.getProgramList(main).get(0).getExerciseLastDone());
        assertEquals(4, today().getMinutes());
        // The custom plan adds a second track entry to the same daily report, not a new report.
        assertEquals(2, today().getWorkoutTrackEntities().size());
    }

    @Test
    public void starsLeadToRateDialogOrSaleOffWhoseBuyOpensPremium() {
        MainActivity main = startMain("female", 15, 0);
        ShadowActivity.IntentForResult started = startDay(main);
        // The result is shown directly, so the intent is copied and the load and speech start of
        // startWorkout are skipped.
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, new Intent(started.intent)).setup().get();
        resultView(workout).showResult(0, "Women Beginner", 0, 80);
        settle();
        // Five stars then the action button lead to MaterialRateDialog, the rating dialog.
        click(workout, R.id.star5);
        click(workout, R.id.action_button);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof MaterialRateDialog);
        rate.dismiss();

        click(workout, R.id.star2);
        click(workout, R.id.action_button);
        // Two stars lead to the sale-off offer instead; its buy button ends with RESULT_OK, and
        // MainActivity then selects the premium tab and hides the program detail.
        click(workout, R.id.buy_button);
        backToMain(main, started, workout, Activity.RESULT_OK);
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.program_detail_view).getVisibility());
    }

    private static void assertCancelledWithMessage(Intent intent, String message) {
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog);
        // startsWith allows the message dialog to add more text after the expected words.
        assertTrue(((TextView) dialog.findViewById(R.id.bp_tv_message)).getText().toString().startsWith(message));
        dialog.findViewById(R.id.bp_button_ok).performClick();
        // Pressing OK in the message dialog finishes the player with RESULT_CANCELED, so nothing
        // counts as done.
        assertTrue(workout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(workout).getResultCode());
    }

    /** Home's start button opens the main program's detail, whose button starts today's day. */
    private static ShadowActivity.IntentForResult startDay(MainActivity main) {
        click(main, R.id.startButton);
        click(main, R.id.actionButton);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 1 is the one MainActivity uses when it starts a workout for its result.
        assertEquals(1, started.requestCode);
        return started;
    }

    private static WorkoutActivity startWorkout(Intent intent) {
        // The activity gets its own copy of the intent, as on a device.
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, new Intent(intent)).setup().get();
        // The load runs a second later and starts the speech engine, which then reports ready.
        seconds(1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never calls its listener by itself, so the test reports SUCCESS here.
        // This fails if the load created no TextToSpeech.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        settle();
        return workout;
    }

    private static void backToMain(MainActivity main, ShadowActivity.IntentForResult started, WorkoutActivity workout, int resultCode) {
        // Settles at most ten times for the player to finish, then delivers its result code and
        // result intent to MainActivity as onActivityResult would.
        for (int i = 0; i < 10 && !workout.isFinishing(); i++) {
            settle();
        }
        assertTrue(workout.isFinishing());
        assertEquals(resultCode, shadowOf(workout).getResultCode());
        shadowOf(main).receiveResult(started.intent, resultCode, shadowOf(workout).getResultIntent());
        settle();
    }

    /**
     * Builds each exercise from JSON through Gson, so the fields go by their serialized names: id
     * w01, w02 and so on, with a 20-second duration. It then replaces the whole plan list with one
     * plan whose total is 20 seconds per video, so two videos give 40.
     */
    private static void savePlan(String name, String... videos) {
        ArrayList<ExerciseEntity> exercises = new ArrayList<>();
        for (int i = 0; i < videos.length; i++) {
            exercises.add(new Gson().fromJson("{\"id\":\"w0" + (i + 1) + "\",\"name\":\"Move " + (i + 1)
                    + "\",\"duration\":20,\"video_url\":\"" + videos[i] + "\"}", ExerciseEntity.class));
        }
        ArrayList<MyPlanEntity> plans = new ArrayList<>();
        plans.add(new MyPlanEntity(5, name, "female", 20 * videos.length, exercises));
        AppPreferences.setMyPlanList(RuntimeEnvironment.getApplication(), plans);
    }

    private static void seconds(int seconds) {
        // Moves the main looper's clock on one second at a time and runs the tasks due in each
        // step.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static WorkoutResultView resultView(WorkoutActivity workout) {
        return workout.findViewById(R.id.workout_result_view);
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static DailyReportEntity today() {
        ArrayList<DailyReportEntity> reports = AppPreferences.getDailyReport(RuntimeEnvironment.getApplication());
        // Takes the last daily report as today's; this throws if no report has been stored yet.
        return reports.get(reports.size() - 1);
    }

    /** The status icon of the newest entry in the Dashboard history. */
    private static int statusIcon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.statusIcon)).getDrawable()).getCreatedFromResId();
    }
}
