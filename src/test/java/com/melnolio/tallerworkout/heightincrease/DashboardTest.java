/*
 * Each test writes prefs, opens the Dashboard tab and reads views by id, or through bars and rows,
 * which turn the chart and the list into strings. The edit-height dialog is driven through its
 * three NumberPickerView wheels. Dates come from daysAgo relative to the real clock, so expected
 * values that depend on month or year boundaries are computed at run time.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;
import com.melnolio.tallerworkout.heightincrease.entity.WorkoutTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The Dashboard tab: height summary, editing the height, the calories chart and the workout
 * history, on data written to prefs before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestCase {

    /**
     * The Robolectric application, whose preferences the app reads when it starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void heightSummaryShowsTrackedHeightsInInches() {
        AppPreferences.setUnitHeight(context, "In");
        AppPreferences.setStartHeight(context, 160f);
        AppPreferences.setHeight(context, 170f);
        AppPreferences.setHeightTrack(context, new ArrayList<>(Arrays.asList(
                track(daysAgo(70), 160f), track(daysAgo(7), 165f), track(daysAgo(0), 170f))));
        MainActivity main = openDashboard("female");

        // Heights are stored in centimetres and shown converted: 170 / 2.54 = 66.93, shown with
        // one decimal as 66.9.
        assertEquals("66.9", text(main, R.id.current_height_text));
        assertEquals("In", text(main, R.id.unit_text_top));
        assertEquals("In", text(main, R.id.unit_text_bottom));
        // A week ago: the newest entry before this week; a month ago: the newest before this month.
        assertEquals("65", text(main, R.id.week_change_text));
        // The month value depends on the calendar. If seven days ago fell in this month, the
        // newest entry before this month is the 70-day-old 160 cm, 62.99 in, shown as 63.
        // Otherwise it is the 165 cm entry, 64.96 in, shown as 65.
        boolean sameMonth = daysAgo(7).get(Calendar.MONTH) == daysAgo(0).get(Calendar.MONTH);
        assertEquals(sameMonth ? "63" : "65", text(main, R.id.month_change_text));
        // Growth is the current height minus the start height: 10 cm, which is 3.94 in, shown as
        // 3.9.
        assertShows(main, "You have grown 3.9 In.");
        screen(main, "dashboard-height-in");
    }

    @Test
    public void summaryFallsBackToCurrentHeightAndHidesHintWithoutGrowth() {
        AppPreferences.setStartHeight(context, 155f);
        AppPreferences.setHeight(context, 150.5f);
        MainActivity main = openDashboard("male");

        // No unit was set, so centimetres are shown as stored, and with no height track every
        // field shows the current height.
        assertEquals("150.5", text(main, R.id.current_height_text));
        assertEquals("150.5", text(main, R.id.week_change_text));
        assertEquals("150.5", text(main, R.id.month_change_text));
        assertEquals("Cm", text(main, R.id.unit_text_middle));
        assertEquals(View.GONE, main.findViewById(R.id.remaining_hint_text).getVisibility());
    }

    @Test
    public void editHeightInInchesSavesCentimetresAndRefreshesHomeAndDashboard() {
        AppPreferences.setStartHeight(context, 170f);
        AppPreferences.setHeight(context, 170f);
        AppPreferences.setHeightTrack(context, new ArrayList<>(Arrays.asList(track(daysAgo(3), 170f))));
        MainActivity main = openDashboard("male");
        Dialog dialog = openEditHeight(main);
        // Unit wheel index 0 is centimetres and 1 is inches, as the unit saved later shows.
        assertEquals(0, picker(dialog, R.id.unitPicker).getValue());
        // The cm wheel's index is the whole centimetres minus 30, so 170 cm is index 140.
        assertEquals(170 - 30, picker(dialog, R.id.heightPicker).getValue());
        assertFigure(dialog, R.drawable.male_figure);

        // Dragging up one row switches to inches, and the height and tenths wheels are set from
        // the converted value.
        drag(picker(dialog, R.id.unitPicker), 1);
        assertEquals(1, picker(dialog, R.id.unitPicker).getValue());
        // 170 cm is 66.9 in
        assertEquals(66 - 20, picker(dialog, R.id.heightPicker).getValue());
        // The inch wheel's index is the whole inches minus 20, so 66.93 in gives 46, and the
        // tenths wheel holds 9.
        assertEquals(9, picker(dialog, R.id.decimalPicker).getValue());
        // setValue moves the wheels without calling their listeners, giving 67.5 in.
        picker(dialog, R.id.heightPicker).setValue(67 - 20);
        picker(dialog, R.id.decimalPicker).setValue(5);
        ((CheckBox) dialog.findViewById(R.id.ckbRemember)).setChecked(true);
        screen(dialog, "dashboard-edit-height");
        // Saving converts back to centimetres: 67.5 × 2.54 = 171.45 cm is stored. With the
        // remember box checked, the start height is replaced too, and the track gains today's
        // entry beside the 3-day-old one.
        dialog.findViewById(R.id.btnSave).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertEquals("In", AppPreferences.getUnitHeight(context));
        assertEquals(67.5f * 2.54f, AppPreferences.getHeight(context), 0.01f);
        assertEquals(67.5f * 2.54f, AppPreferences.getStartHeight(context), 0.01f);
        ArrayList<HeightTrackEntity> track = AppPreferences.getHeightTrack(context);
        assertEquals(2, track.size());
        // getDay is the day of the month, so the new entry's day must match today's.
        assertEquals(daysAgo(0).get(Calendar.DAY_OF_MONTH), track.get(1).getDay());
        assertEquals(67.5f * 2.54f, track.get(1).getHeight(), 0.01f);
        // Home's heightValue shows the same 67.5 as the dashboard, so both screens were refreshed
        // from the saved value.
        assertEquals("67.5", text(main, R.id.current_height_text));
        assertEquals("In", text(main, R.id.unit_text_top));
        assertEquals("67.5", text(main, R.id.heightValue));
    }

    @Test
    public void unitSwitchConvertsTheShownHeightWithinTheInchRange() {
        AppPreferences.setHeight(context, 170.2f);
        MainActivity main = openDashboard("female");
        Dialog dialog = openEditHeight(main);
        assertFigure(dialog, R.drawable.female_figure);
        drag(picker(dialog, R.id.unitPicker), 1);
        // 170.2 cm is 67.0 in, and 67.0 in is 170.18 cm
        assertEquals(67 - 20, picker(dialog, R.id.heightPicker).getValue());
        assertEquals(0, picker(dialog, R.id.decimalPicker).getValue());
        // Switching back converts the shown 67.0 in rather than the stored 170.2 cm: 170.18 cm
        // gives wheel index 140 and tenth 2.
        drag(picker(dialog, R.id.unitPicker), -1);
        assertEquals(170 - 30, picker(dialog, R.id.heightPicker).getValue());
        assertEquals(2, picker(dialog, R.id.decimalPicker).getValue());
        dialog.dismiss();

        // A short height opens in inches at its own value, not clamped to the cm bounds: 60 cm is 23.6 in
        AppPreferences.setUnitHeight(context, "In");
        // The stored height stays in centimetres; the unit preference decides which wheels the
        // dialog opens with.
        AppPreferences.setHeight(context, 60f);
        dialog = openEditHeight(main);
        assertEquals(23 - 20, picker(dialog, R.id.heightPicker).getValue());
        assertEquals(6, picker(dialog, R.id.decimalPicker).getValue());
        drag(picker(dialog, R.id.unitPicker), -1);
        // 23.6 in is 59.94 cm
        assertEquals(59 - 30, picker(dialog, R.id.heightPicker).getValue());
        // 59.94 cm rounds to 59.9, so the tenths wheel shows 9.
        assertEquals(9, picker(dialog, R.id.decimalPicker).getValue());
    }

    @Test
    public void savingTwiceInADayKeepsOneTrackEntryAndTheStartHeight() {
        AppPreferences.setStartHeight(context, 165f);
        AppPreferences.setHeight(context, 170f);
        AppPreferences.setHeightTrack(context, new ArrayList<>(Arrays.asList(track(daysAgo(1), 170f))));
        MainActivity main = openDashboard("male");
        Dialog dialog = openEditHeight(main);
        // The remember box is left unchecked, so neither save touches the start height of 165.
        picker(dialog, R.id.heightPicker).setValue(171 - 30);
        dialog.findViewById(R.id.btnSave).performClick();
        // The second save on the same day replaces today's 171 cm entry instead of adding a third
        // one.
        dialog = openEditHeight(main);
        picker(dialog, R.id.heightPicker).setValue(172 - 30);
        picker(dialog, R.id.decimalPicker).setValue(3);
        dialog.findViewById(R.id.btnSave).performClick();
        settle();

        ArrayList<HeightTrackEntity> track = AppPreferences.getHeightTrack(context);
        assertEquals(2, track.size());
        assertEquals(170f, track.get(0).getHeight(), 0.01f);
        assertEquals(172.3f, track.get(1).getHeight(), 0.01f);
        assertEquals(165f, AppPreferences.getStartHeight(context), 0.01f);
        // Growth uses the start height that was kept: 172.3 - 165 = 7.3 cm.
        assertShows(main, "You have grown 7.3 Cm.");
    }

    @Test
    public void caloriesChartShowsDaysMonthsAndYears() {
        // Reports for every day from the first of the month two months ago; calories on three days
        Calendar first = daysAgo(0);
        // Day 1 of the month two months back, so the reports cover three calendar months up to
        // today.
        first.add(Calendar.MONTH, -2);
        first.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<DailyReportEntity> reports = reportsSince((Calendar) first.clone());
        DailyReportEntity last = reports.get(reports.size() - 1);
        reports.get(0).setCalories(100f);
        // Sets 50 calories on the first of the following month, the first later report whose day
        // is 1.
        for (DailyReportEntity report : reports.subList(1, reports.size())) {
            if (report.getDay() == 1) {
                report.setCalories(50f);
                break;
            }
        }
        last.setCalories(20.5f);
        // No report for the second day: each bar still carries its own report's date
        reports.remove(1);
        AppPreferences.setDailyReports(context, reports);
        MainActivity main = openDashboard("female");
        BarChart chart = main.findViewById(R.id.bar_chart);

        List<String> days = bars(chart);
        // One bar per stored report, each labelled day/month with a 1-based month; the chart's
        // formatter shows 20.5 as 20.
        assertEquals(reports.size(), days.size());
        assertEquals("1/" + (first.get(Calendar.MONTH) + 1) + "=100", days.get(0));
        assertEquals("3/" + (first.get(Calendar.MONTH) + 1) + "=0", days.get(1));
        assertEquals(last.getDay() + "/" + last.getMonth() + "=20", days.get(days.size() - 1));
        // Brings the chart on screen so the screenshot shows it.
        scrollTo(chart);
        screen(main, "dashboard-chart-days");

        // Month mode gives one bar per calendar month, labelled with the US short month name and
        // summing that month's calories: 100, 50, then today's 20.5 shown as 20.
        click(main, R.id.month_tab);
        Calendar month = (Calendar) first.clone();
        String[] expected = new String[3];
        int[] calories = {100, 50, 20};
        for (int i = 0; i < 3; i++) {
            expected[i] = new SimpleDateFormat("MMM", Locale.US).format(month.getTime()) + "=" + calories[i];
            month.add(Calendar.MONTH, 1);
        }
        assertEquals(Arrays.asList(expected), bars(chart));
        screen(main, "dashboard-chart-months");

        // Year mode sums each year's reports from the first report's year to today's; the expected
        // values are built from the same reports, so the check holds whether or not the three
        // months cross a new year.
        click(main, R.id.year_tab);
        List<String> years = new ArrayList<>();
        for (int year = first.get(Calendar.YEAR); year <= last.getYear(); year++) {
            int sum = 0;
            for (DailyReportEntity report : reports) {
                sum += report.getYear() == year ? report.getCalories() : 0;
            }
            years.add(year + "=" + sum);
        }
        assertEquals(years, bars(chart));
    }

    @Test
    public void monthAndYearChartsRunAcrossNewYear() {
        int year = daysAgo(0).get(Calendar.YEAR);
        Calendar december = daysAgo(0);
        // December 31 of last year, so the reports run from the last day of one year into the
        // next.
        december.set(year - 1, Calendar.DECEMBER, 31);
        ArrayList<DailyReportEntity> reports = reportsSince(december);
        reports.get(0).setCalories(40f);
        reports.get(1).setCalories(30f);
        AppPreferences.setDailyReports(context, reports);
        MainActivity main = openDashboard("male");
        BarChart chart = main.findViewById(R.id.bar_chart);

        click(main, R.id.month_tab);
        List<String> months = bars(chart);
        // December plus January through the current month: in March, MONTH is 2, which gives 4
        // bars.
        assertEquals(daysAgo(0).get(Calendar.MONTH) + 2, months.size());
        assertEquals(Arrays.asList("Dec=40", "Jan=30"), months.subList(0, 2));
        click(main, R.id.year_tab);
        // Year mode splits at the year change: 40 for last year and 30 for this one.
        assertEquals(Arrays.asList((year - 1) + "=40", year + "=30"), bars(chart));
    }

    @Test
    public void workoutHistoryListsNewestDayFirstWithHeadersAndMarks() {
        ArrayList<DailyReportEntity> reports = reportsSince(daysAgo(2));
        DailyReportEntity older = reports.get(0);
        DailyReportEntity today = reports.get(2);
        // A stored workout without a date is listed after the dated ones
        WorkoutTrackEntity undated = workout(older, "Stretch", "", 8, 0, 1, 2f, false);
        undated.setDateTime(null);
        older.setWorkoutTrackEntities(new ArrayList<>(Arrays.asList(
                workout(older, "Women Beginner", "Day 3", 9, 5, 5, 12.5f, true), undated)));
        // Stored newest first, as the workout player adds them
        today.setWorkoutTrackEntities(new ArrayList<>(Arrays.asList(
                workout(today, "My plan", "", 18, 40, 2, 4f, false),
                workout(today, "Women Beginner", "Day 4", 7, 30, 10, 25f, true))));
        AppPreferences.setDailyReports(context, reports);
        MainActivity main = openDashboard("female");

        // The container shows because at least one stored report has workouts.
        assertEquals(View.VISIBLE, main.findViewById(R.id.track_list_container).getVisibility());
        scrollTo(main.findViewById(R.id.track_list_container));
        screen(main, "dashboard-history");
        // Days are listed newest first, each under a d/m/y header, and today's rows keep their
        // stored order, 18:40 before 07:30. The day name is joined with " - " only when it is not
        // empty. 12.5 keeps its decimal, while whole calories show none. The last field is the
        // icon's drawable id, complete or incomplete.
        assertEquals(Arrays.asList(
                "# " + date(today),
                "18:40 - My plan | 4 Calories | 2 minutes | " + R.drawable.ic_incomplete,
                "07:30 - Women Beginner - Day 4 | 25 Calories | 10 minutes | " + R.drawable.ic_complete,
                "# " + date(older),
                "09:05 - Women Beginner - Day 3 | 12.5 Calories | 5 minutes | " + R.drawable.ic_complete,
                "08:00 - Stretch | 2 Calories | 1 minutes | " + R.drawable.ic_incomplete),
                rows(main.findViewById(R.id.workout_records)));
    }

    @Test
    public void historyHidesWhenEmptyAndRefreshesAfterTraining() {
        MainActivity main = openDashboard("male");
        assertEquals(View.GONE, main.findViewById(R.id.track_list_container).getVisibility());

        // What the workout player does when a workout ends
        ArrayList<DailyReportEntity> reports = AppPreferences.getDailyReport(context);
        // Takes the last stored report as today's, the one whose date the header is expected to
        // show.
        DailyReportEntity today = reports.get(reports.size() - 1);
        today.setWorkoutTrackEntities(new ArrayList<>(Arrays.asList(
                workout(today, "Men Beginner", "Day 1", 8, 0, 3, 9f, true))));
        today.setCalories(9f);
        AppPreferences.setDailyReports(context, reports);
        // The prefs are written before the event is posted, so whatever the dashboard reloads in
        // response already includes the workout.
        EventBus.getDefault().post(new EventBusEntity("on_update_after_training"));
        settle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.track_list_container).getVisibility());
        assertEquals(Arrays.asList("# " + date(today), "08:00 - Men Beginner - Day 1 | 9 Calories | 3 minutes | "
                + R.drawable.ic_complete), rows(main.findViewById(R.id.workout_records)));
        List<String> days = bars((BarChart) main.findViewById(R.id.bar_chart));
        // The newest day's bar now ends in =9, the calories set on today's report.
        assertTrue(days.get(days.size() - 1).endsWith("=9"));
    }

    /**
     * Every dashboard test uses age 16 and main program 0; only the gender changes, and it decides
     * which figure the edit dialog shows.
     */
    private static MainActivity openDashboard(String gender) {
        MainActivity main = startMain(gender, 16, 0);
        click(main, R.id.tab_dashboard);
        return main;
    }

    private static Dialog openEditHeight(MainActivity main) {
        click(main, R.id.edit_height_button);
        // The dialog is taken as the latest one Robolectric saw, so the edit button must be what
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void scrollTo(View view) {
        // Asks the parents, such as a scroll view, to bring the whole view on screen at once, then
        // settles so the scroll takes effect.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
    }

    /**
     * Draws the dialog's own window, which the activity's decor does not contain.
     */
    private static void screen(Dialog dialog, String name) {
        View decor = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static NumberPickerView picker(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** A finger drags the wheel by whole rows (up for positive rows, to the next value) and lets go. */
    private static void drag(NumberPickerView picker, int rows) {
        // A row is a third of the picker's height, the same as NumberPickerView's row size, so
        // moving the finger by rows × height / 3 scrolls that many rows: with height 300 and rows
        // 1, from y 150 to 50. The final settle lets any fling and snap finish.
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        float to = y - rows * picker.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    private static void assertFigure(Dialog dialog, int figure) {
        // Compares the centre pixel of the shown bitmap with that of the decoded resource, which
        // needs the ImageView to hold a BitmapDrawable.
        Drawable shown = ((ImageView) dialog.findViewById(R.id.imvFitureHeight)).getDrawable();
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(dialog.getContext().getResources(), figure);
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** Each bar as "label=value", both from the chart's formatters. */
    private static List<String> bars(BarChart chart) {
        List<String> bars = new ArrayList<>();
        // Only the first data set is read; labels come from the x axis formatter and values from
        // the data's formatter.
        for (BarEntry entry : chart.getData().getDataSets().get(0).getValues()) {
            bars.add(chart.getXAxis().getFormattedLabel(entry.getX()) + "=" + chart.getData().getFormattedValue(entry.getY()));
        }
        return bars;
    }

    /** The history rows: "# date" for a header, else "title | calories | minutes | status icon". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only children currently attached are read, so rows scrolled out of the list are missed;
        // a row that has a headerText view counts as a header.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.headerText);
            if (header != null) {
                rows.add("# " + header.getText());
            } else {
                // getCreatedFromResId gives the drawable resource the icon was loaded from, so the
                // status compares as an R.drawable id.
                rows.add(((TextView) row.findViewById(R.id.titleText)).getText() + " | "
                        + ((TextView) row.findViewById(R.id.caloriesText)).getText() + " | "
                        + ((TextView) row.findViewById(R.id.minutesText)).getText() + " | "
                        + shadowOf(((ImageView) row.findViewById(R.id.statusIcon)).getDrawable()).getCreatedFromResId());
            }
        }
        return rows;
    }

    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        // Crosses month and year ends as needed; 0 gives the current moment.
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    private static HeightTrackEntity track(Calendar day, float height) {
        // Months are stored 1-based while Calendar's are 0-based, hence the + 1.
        return new HeightTrackEntity(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR), height);
    }

    /** An empty report for each day from the given one to today. */
    private static ArrayList<DailyReportEntity> reportsSince(Calendar day) {
        ArrayList<DailyReportEntity> reports = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        // Includes today, since the start day keeps an earlier time of day than now; day is
        // advanced in place, which is why the chart test passes a clone.
        while (!day.after(today)) {
            reports.add(new DailyReportEntity(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR), 0f, 0));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return reports;
    }

    private static String date(DailyReportEntity report) {
        return report.getDay() + "/" + report.getMonth() + "/" + report.getYear();
    }

    private static WorkoutTrackEntity workout(DailyReportEntity report, String name, String dayName, int hour, int minute,
                                              int minutes, float calories, boolean complete) {
        Calendar time = Calendar.getInstance();
        // The report's month is 1-based and Calendar.set takes 0-based, hence the - 1; seconds and
        // milliseconds keep the current clock's values.
        time.set(report.getYear(), report.getMonth() - 1, report.getDay(), hour, minute);
        return new WorkoutTrackEntity(date(report), name, dayName, time.getTimeInMillis(), minutes, calories, complete);
    }
}
