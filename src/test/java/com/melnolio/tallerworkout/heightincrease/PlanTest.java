/*
 * Drives the custom-plan screens of MainActivity under Robolectric the way a user would, checking
 * the views, dialogs, toasts and the plan list kept in AppPreferences after each step. Most tests
 * seed plans with storePlans before the activity starts, so the app reads them at launch, and then
 * open a plan by clicking its grid row through openPlan. The plan menu is a popup in its own
 * window, so chooseMenuItem finds it among the window roots rather than in the activity's views.
 * Each view-changing click is followed by settle so that posted work and animations finish before
 * the next assertion.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.WorkoutActivity;
import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Custom plans and the exercise detail, reached from the home tab as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest extends AppTestCase {

    @Test
    public void freeUserIsOfferedPremiumInsteadOfANewPlan() {
        // A free user's click on the add-plan tile opens a dialog whose favorites card leads to
        // the Premium tab instead of the exercise picker, and no plan is stored.
        MainActivity main = startMain("female", 15, 0);
        assertFalse(AppPreferences.getPremiumUser(main));
        click(main, R.id.addPlanButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.bp_card_favorites).performClick();
        settle();
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());
        assertFalse(main.findViewById(R.id.add_exercise_view).isShown());
        assertTrue(AppPreferences.getMyPlanList(main).isEmpty());
    }

    @Test
    public void premiumUserAddsAPlan() {
        // Picking male in the gender dialog fills the picker with 12 exercises; the first row is
        // lengthened once, from 00:30 to 00:35.
        MainActivity main = startPremiumMain();
        click(main, R.id.addPlanButton);
        Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.btnMale).performClick();
        genders.findViewById(R.id.btnContinue).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.add_exercise_list);
        assertTrue(list.isShown());
        assertEquals(12, list.getAdapter().getItemCount());
        String first = text(row(list, 0), R.id.nameText);
        String second = text(row(list, 1), R.id.nameText);
        tap(row(list, 0), R.id.selectIcon);
        tap(row(list, 1), R.id.selectIcon);
        tap(row(list, 0), R.id.increaseButton);
        assertEquals("00:35", text(row(list, 0), R.id.durationText));
        screen(main, "plan-1-add-exercises");

        click(main, R.id.add_exercise_button);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etInput)).setText("Morning");
        name.findViewById(R.id.buttonConfirm).performClick();
        // The loading overlay is attached while the plan is saved, and a back press during that
        // time opens no discard dialog, so the name dialog is still the latest one.
        assertNotNull(LoadingView.getInstance(main).getParent());
        // Back does nothing while the loading overlay is up: no discard dialog.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        pressBack(main);
        assertSame(name, ShadowDialog.getLatestDialog());

        // With no plans stored before, the new plan gets id 0; its duration is 35 + 30 = 65
        // seconds, summed from the chosen rows in the order they were selected.
        assertEquals("Plan saved.", ShadowToast.getTextOfLatestToast());
        MyPlanEntity plan = AppPreferences.getMyPlanList(main).get(0);
        assertEquals(0, plan.getId());
        assertEquals("Morning", plan.getName());
        assertEquals("male", plan.getGender());
        assertEquals(65, plan.getDuration());
        assertEquals(Arrays.asList(first, second), names(plan.getExerciseList()));
        assertFalse(list.isShown());
        assertShows(main, "Morning");
        assertShows(main, "2 exercises");
        screen(main, "plan-2-saved");
    }

    @Test
    public void planDetailShowsStartsRenamesAndDeletes() {
        // Plan id 7 differs from its list position 0, so the workout intent below proves that the
        // plan's own id is sent.
        storePlans(plan(7, "Stretch", "w01", "Forward Bend", 1, "w02", "Cobra Stretch", 2));
        MainActivity main = startPremiumMain();
        openPlan(main, 0);
        View detail = main.findViewById(R.id.plan_detail_view);
        // Drawables have no value equality, so the header is compared with the decoded plan image
        // by its top-left pixel.
        assertEquals(BitmapFactory.decodeResource(main.getResources(), R.drawable.img_myplan_2).getPixel(0, 0),
                ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.headerImage)).getDrawable()).getBitmap().getPixel(0, 0));
        // Two exercises of 30 s each give 60 s, shown as "1 min".
        assertEquals("1 min", text(detail, R.id.durationText));
        assertEquals("2 exercises", text(detail, R.id.exerciseCountText));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.exerciseRecyclView)).getAdapter().getItemCount());
        screen(main, "plan-3-detail");

        assertEquals("Start workout", text(detail, R.id.startButton));
        detail.findViewById(R.id.startButton).performClick();
        Intent workout = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals("action_workout_custom_program", workout.getAction());
        assertEquals(7, workout.getIntExtra("program_id", -1));

        chooseMenuItem(detail, R.id.btn_menu_rename_plan);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.etInput);
        assertEquals("Stretch", input.getText().toString());
        input.setText("Evening");
        rename.findViewById(R.id.buttonConfirm).performClick();
        settle();
        // A rename has to reach three places: the stored plan, the detail's collapsing title and
        // the name on the grid row.
        assertEquals("Evening", AppPreferences.getMyPlanList(main).get(0).getName());
        assertEquals("Evening", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsingToolbar)).getTitle().toString());
        assertEquals("Evening", text(row((RecyclerView) main.findViewById(R.id.recyclerView), 0), R.id.item_myplan_name));

        chooseMenuItem(detail, R.id.btn_menu_delete_plan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(AppPreferences.getMyPlanList(main).isEmpty());
        assertEquals("The plan has been deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isShown());
        assertTrue(main.findViewById(R.id.addPlanButton).isShown());
    }

    @Test
    public void planIsEditedAndTheDetailRefreshed() {
        storePlans(plan(3, "Stretch", "w01", "Forward Bend", 1, "w02", "Cobra Stretch", 2));
        MainActivity main = startPremiumMain();
        openPlan(main, 0);
        View detail = main.findViewById(R.id.plan_detail_view);
        // The stored plan holds Forward Bend then Cobra Stretch, 30 s each.
        chooseMenuItem(detail, R.id.btn_menu_edit_plan);
        RecyclerView rows = main.findViewById(R.id.edit_plan_exercise_list);
        assertTrue(rows.isShown());
        // A quick second tap while the removed row animates out removes nothing more
        View removed = row(rows, 0);
        // The first click, without settle, starts the row's removal; the second tap lands on the
        // same row while it animates out and must not remove Cobra Stretch as well.
        removed.findViewById(R.id.selectIcon).performClick();
        tap(removed, R.id.selectIcon);
        // Row 0 is now Cobra Stretch, lengthened from 30 s to 35 s.
        tap(row(rows, 0), R.id.increaseButton);
        assertEquals(1, rows.getAdapter().getItemCount());

        click(main, R.id.edit_plan_add_exercise_button);
        RecyclerView choices = main.findViewById(R.id.add_exercise_list);
        assertTrue(choices.isShown());
        // The third offered exercise is added; closing the picker appends it to the edit list,
        // which makes two rows.
        tap(row(choices, 2), R.id.selectIcon);
        String added = text(row(choices, 2), R.id.nameText);
        click(main, R.id.add_exercise_button);
        assertFalse(choices.isShown());
        assertEquals(2, rows.getAdapter().getItemCount());
        screen(main, "plan-4-edit");

        click(main, R.id.tv_save);
        // The saved duration is 35 + 30 = 65 s, and the detail shows it as "2 min", so partial
        // minutes round up.
        assertEquals("Your plan has been updated.", ShadowToast.getTextOfLatestToast());
        MyPlanEntity saved = AppPreferences.getMyPlanList(main).get(0);
        assertEquals(Arrays.asList("Cobra Stretch", added), names(saved.getExerciseList()));
        assertEquals(65, saved.getDuration());
        assertFalse(rows.isShown());
        assertEquals("2 min", text(detail, R.id.durationText));
        assertEquals("2 exercises", text(detail, R.id.exerciseCountText));
    }

    @Test
    public void exerciseDetailPlaysTheLoopingVideoWithABanner() {
        // A user whose plan outlived the subscription.
        storePlans(plan(0, "Stretch", "w03", "Jumping Jacks", 3));
        MainActivity main = startMain("female", 15, 0);
        String video = "http://127.0.0.1:8089/videos/exercise_3.mp4";
        // The player plays whatever it is given: the server's file or the cached copy of it.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });
        openPlan(main, 0);
        RecyclerView rows = main.findViewById(R.id.exerciseRecyclView);
        row(rows, 0).performClick();
        settle();

        View detail = main.findViewById(R.id.exercise_detail_view);
        assertTrue(detail.isShown());
        assertShows(main, "Jumping Jacks");
        assertShows(main, "Watch the video");
        // The video view keeps its player in a private field, read here by reflection to check its
        // source, looping and playing state.
        MediaPlayer player = ReflectionHelpers.getField(detail.findViewById(R.id.video_view), "mediaPlayer");
        String source = ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource");
        // The source may be the server path or a file in the video cache, depending on which one
        // the app passes to the player.
        assertTrue(source, source.equals(video) || source.matches("file:.*/video-cache/\\w+"));
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        ViewGroup banner = detail.findViewById(R.id.banner_container);
        assertTrue(banner.isShown() && banner.getChildCount() > 0);
        screen(main, "plan-5-exercise-detail");

        main.onBackPressed();
        settle();
        assertFalse(detail.isShown());
    }

    @Test
    public void addingRefusesEmptyChoicesKeepsTheFloorAndNumbersAfterTheLastPlan() {
        // Ids 4 and 2 are stored in that order, so grid row 2 is the add tile, and the new plan
        // must take id 2 + 1 = 3 from the last plan, not from the highest id.
        storePlans(plan(4, "A", "w01", "Forward Bend", 1), plan(2, "B", "w02", "Cobra Stretch", 2));
        MainActivity main = startPremiumMain();
        row((RecyclerView) main.findViewById(R.id.recyclerView), 2).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        // Both gender buttons are cleared directly so that Continue is pressed with no gender
        // chosen.
        genders.findViewById(R.id.btnMale).setSelected(false);
        genders.findViewById(R.id.btnFemale).setSelected(false);
        genders.findViewById(R.id.btnContinue).performClick();
        assertEquals("You must choose a gender.", ShadowToast.getTextOfLatestToast());
        assertTrue(genders.isShowing());
        genders.findViewById(R.id.btnFemale).performClick();
        genders.findViewById(R.id.btnContinue).performClick();
        settle();

        RecyclerView list = main.findViewById(R.id.add_exercise_list);
        click(main, R.id.add_exercise_button);
        AlertDialog none = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select at least one exercise.", shadowOf(none).getMessage().toString());
        none.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(list.isShown());

        // Decrease is disabled until the row is selected; from 30 s at 5 s a step, four taps reach
        // the 10 s floor and the fifth keeps it there.
        assertFalse(row(list, 0).findViewById(R.id.decreaseButton).isEnabled());
        tap(row(list, 0), R.id.selectIcon);
        for (int i = 0; i < 5; i++) {
            tap(row(list, 0), R.id.decreaseButton);
        }
        assertEquals("00:10", text(row(list, 0), R.id.durationText));
        click(main, R.id.add_exercise_button);
        // Confirming the name dialog without typing stores the default name "My plan".
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        settle();
        MyPlanEntity added = AppPreferences.getMyPlanList(main).get(2);
        assertEquals(3, added.getId());
        assertEquals("My plan", added.getName());
        assertEquals(10, added.getDuration());

        // The exercises offered next time keep their own duration.
        row((RecyclerView) main.findViewById(R.id.recyclerView), 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        settle();
        // The first offered exercise is back at 00:30, so the 10 s set for the saved plan did not
        // change the exercises offered.
        assertEquals("00:30", text(row(list, 0), R.id.durationText));
    }

    @Test
    public void backAsksBeforeDiscardingAndAnEmptyPlanIsNotSaved() {
        storePlans(plan(0, "Stretch", "w01", "Forward Bend", 1));
        MainActivity main = startPremiumMain();
        openPlan(main, 0);
        chooseMenuItem(main.findViewById(R.id.plan_detail_view), R.id.btn_menu_edit_plan);
        click(main, R.id.edit_plan_add_exercise_button);
        View add = main.findViewById(R.id.add_exercise_view);
        // Back from the picker asks first: the positive button keeps the picker open, the negative
        // one discards and closes it.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(add.isShown());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(add.isShown());

        RecyclerView rows = main.findViewById(R.id.edit_plan_exercise_list);
        // Deselecting the only exercise leaves the edit list empty, so saving is refused with a
        // message dialog.
        tap(row(rows, 0), R.id.selectIcon);
        click(main, R.id.tv_save);
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select at least one exercise.", shadowOf(empty).getMessage().toString());
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(rows.isShown());
        // Leaving the edit by discarding keeps the stored plan as it was, with its single exercise
        // and "1 exercises" in the detail.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(rows.isShown());
        assertEquals(1, AppPreferences.getMyPlanList(main).get(0).getExerciseList().size());
        assertEquals("1 exercises", text(main.findViewById(R.id.plan_detail_view), R.id.exerciseCountText));
    }

    @Test
    public void freeUserWithAPlanIsOfferedPremiumFromTheGrid() {
        storePlans(plan(0, "Stretch", "w01", "Forward Bend", 1));
        MainActivity main = startMain("female", 15, 0);
        // With one plan stored, row 1 is the add tile; a free user is sent to the Premium tab from
        // it as from the add button.
        row((RecyclerView) main.findViewById(R.id.recyclerView), 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bp_card_favorites).performClick();
        settle();
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());
        assertFalse(main.findViewById(R.id.add_exercise_view).isShown());
    }

    /** A stored plan of the given female exercises (id, name, video number), 30 s each. */
    private static MyPlanEntity plan(int id, String name, Object... exercises) {
        ArrayList<ExerciseEntity> list = new ArrayList<>();
        // A count of arguments that is not a multiple of three ends in an
        // ArrayIndexOutOfBoundsException at exercises[i + 1] or exercises[i + 2].
        for (int i = 0; i < exercises.length; i += 3) {
            list.add(new Gson().fromJson("{\"id\":\"" + exercises[i] + "\",\"name\":\"" + exercises[i + 1] + "\",\"duration\":30,"
                    + "\"image_url\":\"/images/exercise_" + exercises[i + 2] + ".png\",\"video_url\":\"/videos/exercise_" + exercises[i + 2] + ".mp4\"}",
                    ExerciseEntity.class));
        }
        return new MyPlanEntity(id, name, "female", 30 * list.size(), list);
    }

    private static void storePlans(MyPlanEntity... plans) {
        // Writes to the application's preferences, so this must run before the activity starts in
        // order to be seen at launch.
        AppPreferences.setMyPlanList(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(plans)));
    }

    private static void openPlan(MainActivity main, int position) {
        // Plans fill the first grid positions, so position n opens the n-th stored plan.
        row((RecyclerView) main.findViewById(R.id.recyclerView), position).performClick();
        settle();
        assertTrue(main.findViewById(R.id.plan_detail_view).isShown());
    }

    /** Opens the plan menu and picks the item as a tap on its row would. */
    private static void chooseMenuItem(View detail, int itemId) {
        detail.findViewById(R.id.menuButton).performClick();
        settle();
        // The popup menu lives in a window of its own, which is the last root added to the window
        // manager after the click; its private view list is read by reflection.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                // The menu's item click listener gets the position as both position and id, which
                // is how a row tap reports it.
                menu.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Reached only when no entry in the menu has the requested id.
        throw new AssertionError("no menu item " + itemId);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order: the view itself first, then each child's subtree;
        // null when nothing in the tree has the type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View row, int id) {
        // Taps a control inside a list row and lets the resulting work run before the next lookup.
        row.findViewById(id).performClick();
        settle();
    }

    /**
     * Keeps the order of the list, so the assertions check both the chosen exercises and their
     * order.
     */
    private static List<String> names(List<ExerciseEntity> exercises) {
        List<String> names = new ArrayList<>();
        for (ExerciseEntity exercise : exercises) {
            names.add(exercise.getName());
        }
        return names;
    }
}
