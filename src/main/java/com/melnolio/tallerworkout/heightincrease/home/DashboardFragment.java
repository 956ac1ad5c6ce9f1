/*
 * Shows the user's height progress, a calorie bar chart built from stored daily reports, a list of
 * workout tracks and a native ad. Every refresh re-reads AppPreferences. EventBus commands
 * "on_height_changed" and "on_update_after_training" trigger a re-read of the summary or of the
 * chart and list. chartMode is set by the three tab clicks and selects which aggregation
 * refreshChart draws; each chart method builds a new BarData and replaces the chart's data.
 * EventBus and AdManager registration happens in onStart and is undone in onStop, so events arrive
 * only while the fragment is started.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.base.BaseFragment;
import com.melnolio.tallerworkout.heightincrease.adapter.WorkoutTrackAdapter;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.NumberFormatter;
import com.melnolio.tallerworkout.heightincrease.view.dialog.EditHeightDialog;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType2;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeAdsType1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements AdsStateListener so AdManager can tell this screen to drop its ad container while it
 * is registered between onStart and onStop.
 */
public class DashboardFragment extends BaseFragment implements AdManager.AdsStateListener {
    private CollapsingToolbarLayout toolbar;
    private TextView editHeightButton;
    private TextView currentHeightText;
    private TextView weekChangeText;
    private TextView monthChangeText;
    private TextView unitTextTop;
    private TextView unitTextMiddle;
    private TextView unitTextBottom;
    private TextView remainingHintText;
    private TextView extraText;
    private TextView weekTab;
    private TextView monthTab;
    private TextView yearTab;
    private BarChart barChart;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private LinearLayout trackListContainer;
    /**
     * Left package-visible; onAdsStateChanged empties and hides it when ads are switched off.
     */
    CardView adContainer;

    /**
     * Only one of these two ad views is filled, chosen in loadNativeAd by the configured network.
     */
    private NativeAdLayout facebookAdLayout;
    private UnifiedNativeAdView admobAdView;


    /**
     * 0 = daily bars, 1 = monthly totals, 2 = yearly totals; onClick changes it and refreshChart
     * reads it.
     */
    private int chartMode = 0;
    /**
     * Created in initViews and reused for axis labels, the no-data text and bar value text, so it
     * must be set before any chart is drawn.
     */
    private Typeface typeface;

    /**
     * Only "admob" selects the AdMob loader; "fb" and any other network string fall through to the
     * Facebook loader, so Facebook is the fallback.
     */
    private void loadNativeAd() {
        String network = AdConfig.getInstance().getAdNetwork();
        switch (network) {
            case "admob":
                new AdmobNativeAdsType2(context, admobAdView).loadAd(new AdmobLoadCallback(this));
                break;
            case "fb":
            default:
                new FacebookNativeAdsType1(context, facebookAdLayout).loadAd(new FacebookLoadCallback(this));
                break;
        }
    }

    private void refreshChart() {
        // Any chartMode outside 0..2 falls back to the daily chart, the same as mode 0.
        switch (chartMode) {
            case 0:
                showDailyChart();
                break;
            case 1:
                showMonthlyChart();
                break;
            case 2:
                showYearlyChart();
                break;
            default:
                showDailyChart();
                break;
        }
    }

    /**
     * Fills the unit labels, the growth hint, the current height and the week and month comparison
     * values from stored preferences; it is called on first load and on every "on_height_changed"
     * event.
     */
    private void updateHeightSummary() {
        String unit = AppPreferences.getUnitHeight(context);
        float rate = 1f;
        float startHeight = AppPreferences.getStartHeight(context);
        float height = AppPreferences.getHeight(context);
        // Heights are stored in centimetres; convert them for the inch unit
        if (unit.equals("In")) {
            // For example, a stored 170 cm becomes 170 × 0.39370078 ≈ 66.93 in; rate keeps the
            // same factor for the tracked history entries converted later.
            startHeight = 0.39370078f * startHeight;
            height = 0.39370078f * height;
            rate = 0.39370078f;
        }
        unitTextTop.setText(unit);
        unitTextMiddle.setText(unit);
        unitTextBottom.setText(unit);
        // The growth hint is shown only when the current height exceeds the starting height; equal
        // or lower heights hide it.
        if (startHeight < height) {
            remainingHintText.setVisibility(View.VISIBLE);
            remainingHintText.setText(context.getResources().getString(R.string.has_grown) + " " + NumberFormatter.formatDecimal(height - startHeight) + " " +
                    unit + ".\n" + context.getResources().getString(R.string.will_become_taller));
        } else {
            remainingHintText.setVisibility(View.GONE);
        }
        currentHeightText.setText(NumberFormatter.formatDecimal(height));
        ArrayList<HeightTrackEntity> heightTrackEntities = AppPreferences.getHeightTrack(context);
        // With zero or one tracked entries there is no earlier value to compare, so both
        // comparison fields show the current height.
        if (heightTrackEntities.size() > 1) {
            // Provisional values; the loop below overwrites them once it finds an entry from an
            // earlier week or month.
            weekChangeText.setText(NumberFormatter.formatDecimal(height));
            monthChangeText.setText(NumberFormatter.formatDecimal(height));
            boolean hasNotChangeInAWeek = false;
            boolean hasNotChangeInAMonth = false;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The week number and month of "now" are read before the same Calendar is reused for
            // each entry's date.
            int currentWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            int currentMonthOfYear = calendar.get(Calendar.MONTH);
            // Walk back from the newest record to the latest one outside the current week and month
            for (int i = heightTrackEntities.size() - 1; i >= 0; i--) {
                // Entry months are 1-based while Calendar.MONTH is 0-based, hence the -1; for
                // example, a stored month 3 becomes Calendar month 2.
                calendar.set(heightTrackEntities.get(i).getYear(),
                        heightTrackEntities.get(i).getMonth() - 1,
                        heightTrackEntities.get(i).getDay());
                int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                // Because the walk goes newest to oldest, the first entry whose week differs is
                // the most recent one outside the current week, and the flag stops later entries
                // from overwriting it.
                if (!hasNotChangeInAWeek && weekOfYear != currentWeekOfYear) {
                    weekChangeText.setText(NumberFormatter.formatDecimal(heightTrackEntities.get(i).getHeight() * rate));
                    hasNotChangeInAWeek = true;
                }
                if (!hasNotChangeInAMonth && monthOfYear != currentMonthOfYear) {
                    monthChangeText.setText(NumberFormatter.formatDecimal(heightTrackEntities.get(i).getHeight() * rate));
                    hasNotChangeInAMonth = true;
                }
                // Once both values are found, older entries cannot change anything, so the scan
                // stops.
                if (hasNotChangeInAWeek && hasNotChangeInAMonth) {
                    break;
                }
            }
            // If every entry falls in the current week (or month), the starting height is shown as
            // the comparison base instead.
            if (!hasNotChangeInAWeek) {
                weekChangeText.setText(NumberFormatter.formatDecimal(startHeight));
            }
            if (!hasNotChangeInAMonth) {
                monthChangeText.setText(NumberFormatter.formatDecimal(startHeight));
            }
        } else {
            weekChangeText.setText(NumberFormatter.formatDecimal(height));
            monthChangeText.setText(NumberFormatter.formatDecimal(height));
        }
    }

    /**
     * Daily chart: one bar per stored daily report, labelled with that report's date.
     */
    private void showDailyChart() {
        ArrayList<DailyReportEntity> dailyReports = AppPreferences.getDailyReport(context);
        ArrayList<BarEntry> values = new ArrayList<>();
        // One label and one bar per stored report, so the chart's length equals the report count.
        String[] labels = new String[dailyReports.size()];
        float maxCalories = 0f;
        // Because labels.length equals dailyReports.size(), the lower bound works out to 0 and
        // this scans every report for the tallest bar.
        for (int i = dailyReports.size() - 1; i >= (dailyReports.size() < labels.length ? 0 : dailyReports.size() - labels.length); i--) {
            if (dailyReports.get(i).getCalories() > maxCalories) {
                maxCalories = dailyReports.get(i).getCalories();
            }
        }
        for (int i = labels.length - 1; i >= 0; i--) {
            // With labels sized to the report count, index equals i, so bar i takes report i's
            // calories and bars stay in stored order.
            int index = dailyReports.size() - 1 + i - (labels.length - 1);
            if (index < 0) {
                values.add(0, new BarEntry(i, 0));
            } else {
                values.add(0, new BarEntry(i, dailyReports.get(index).getCalories()));
            }
        }
        // Each bar is labelled with its own report's day and month, e.g. 5/3 for 5 March.
        for (int i = labels.length - 1; i >= 0; i--) {
            labels[i] = dailyReports.get(i).getDay() + "/" + dailyReports.get(i).getMonth();
        }
        YAxis leftAxis = barChart.getAxisLeft();
        // The 10 kcal above the largest value keeps the top bar's value label inside the chart;
        // for example, a 250 kcal peak gives an axis maximum of 260.
        leftAxis.setAxisMaximum(maxCalories + 10f);
        barChart.getXAxis().setValueFormatter(new DailyLabelFormatter(this, labels));
        BarDataSet dataSet = new BarDataSet(values, context.getResources().getString(R.string.calories) + " (Kcal)");
        dataSet.setColor(context.getResources().getColor(R.color.primary_color));
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.7f);
        data.setValueFormatter(new CaloriesValueFormatter(this));
        data.setValueTextSize(11f);
        data.setValueTextColor(context.getResources().getColor(R.color.main_text_color));
        data.setValueTypeface(typeface);
        data.setHighlightEnabled(false);
        // Resets any zoom or pan left from the previous mode before new data is set.
        barChart.fitScreen();

        // The old dataset is emptied and the chart cleared before setData, so bars from the
        // previously shown mode do not remain.
        if (barChart.getData() != null) {
            BarData barData = barChart.getData();
            barData.clearValues();
        }
        barChart.notifyDataSetChanged();
        barChart.clear();
        barChart.setData(data);
        // With more than five bars, only five are shown at a time and dragging is enabled;
        // moveViewToX then scrolls to the right end, where the newest reports are.
        if (dailyReports.size() > 5) {
            barChart.setVisibleXRangeMaximum(5f);
            barChart.setHorizontalScrollBarEnabled(true);
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            barChart.moveViewToX(dailyReports.size());
        } else {
            barChart.setFitBars(true);
            barChart.setHorizontalScrollBarEnabled(false);
            // With five or fewer bars everything fits, so touch and drag are turned off and the
            // chart stays still.
            barChart.setTouchEnabled(false);
            barChart.setDragEnabled(false);
        }
        barChart.invalidate();
    }

    private void showMonthlyChart() {
        // The month range comes from the first and last stored reports, so this assumes a
        // non-empty list kept in date order.
        ArrayList<DailyReportEntity> dailyReports = AppPreferences.getDailyReport(context);
        // Months are counted from year 0 (year * 12 + month - 1), so a new year follows December.
        int firstMonthOfYear = dailyReports.get(0).getYear() * 12 + dailyReports.get(0).getMonth() - 1;
        int lastMonthOfYear = dailyReports.get(dailyReports.size() - 1).getYear() * 12 + dailyReports.get(dailyReports.size() - 1).getMonth() - 1;
        ArrayList<BarEntry> values = new ArrayList<>();
        int[] months;
        float[] caloriesOfMonths;
        // When first and last months match, a single bucket is used.
        if (firstMonthOfYear == lastMonthOfYear) {
            months = new int[1];
            caloriesOfMonths = new float[1];
        } else {
            // For example, first report year 10 month 12 (key 131) and last report year 11 month 2
            // (key 133) give three buckets, 131 to 133, including the empty month between them.
            months = new int[lastMonthOfYear - firstMonthOfYear + 1];
            caloriesOfMonths = new float[lastMonthOfYear - firstMonthOfYear + 1];
        }
        for (int i = firstMonthOfYear; i <= lastMonthOfYear; i++) {
            months[i - firstMonthOfYear] = i;
        }
        // Each bucket sums the calories of every report whose year*12+month-1 key matches it;
        // months with no reports stay at 0 and still get a bar.
        for (int i = 0; i < months.length; i++) {
            for (DailyReportEntity dailyReportEntity : dailyReports) {
                if (dailyReportEntity.getYear() * 12 + dailyReportEntity.getMonth() - 1 == months[i]) {
                    caloriesOfMonths[i] += dailyReportEntity.getCalories();
                }
            }
        }
        float maxCalories = 0f;
        // Entries are inserted at the front while walking backwards, so values ends in ascending
        // month order with x = bucket index.
        for (int i = months.length - 1; i >= 0; i--) {
            values.add(0, new BarEntry(i, caloriesOfMonths[i]));
            if (caloriesOfMonths[i] > maxCalories) {
                maxCalories = caloriesOfMonths[i];
            }
        }
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxCalories + 10f);
        barChart.getXAxis().setValueFormatter(new MonthLabelFormatter(this, months));
        BarDataSet dataSet = new BarDataSet(values, context.getResources().getString(R.string.calories) + " (Kcal)");
        dataSet.setColor(context.getResources().getColor(R.color.primary_color));
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.7f);
        data.setValueFormatter(new MonthValueFormatter(this));
        data.setValueTextSize(11f);
        data.setValueTextColor(context.getResources().getColor(R.color.main_text_color));
        data.setValueTypeface(typeface);
        data.setHighlightEnabled(false);
        barChart.fitScreen();

        if (barChart.getData() != null) {
            BarData barData = barChart.getData();
            barData.clearValues();
        }
        barChart.notifyDataSetChanged();
        barChart.clear();
        barChart.setData(data);
        // The scroll rule is the same as in the daily chart, but it counts month buckets instead
        // of raw reports.
        if (caloriesOfMonths.length > 5) {
            barChart.setVisibleXRangeMaximum(5f);
            barChart.setHorizontalScrollBarEnabled(true);
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            barChart.moveViewToX(caloriesOfMonths.length);
        } else {
            barChart.setFitBars(true);
            barChart.setHorizontalScrollBarEnabled(false);
            barChart.setTouchEnabled(false);
            barChart.setDragEnabled(false);
        }
        barChart.invalidate();
    }

    private void showYearlyChart() {
        ArrayList<DailyReportEntity> dailyReports = AppPreferences.getDailyReport(context);
        // The first and last reports bound the year range, so this also expects a non-empty,
        // date-ordered report list.
        int firstOfYear = dailyReports.get(0).getYear();
        int lastOfYear = dailyReports.get(dailyReports.size() - 1).getYear();
        ArrayList<BarEntry> values = new ArrayList<>();
        int[] years;
        float[] caloriesOfYears;
        if (firstOfYear == lastOfYear) {
            years = new int[1];
            caloriesOfYears = new float[1];
        } else {
            years = new int[lastOfYear - firstOfYear + 1];
            caloriesOfYears = new float[lastOfYear - firstOfYear + 1];
        }
        for (int i = firstOfYear; i <= lastOfYear; i++) {
            years[i - firstOfYear] = i;
        }
        // Every year between the first and last gets a bucket; for example, reports from years 10
        // and 12 give three bars, and year 11 shows 0 unless it has reports.
        for (int i = 0; i < years.length; i++) {
            for (DailyReportEntity dailyReportEntity : dailyReports) {
                if (dailyReportEntity.getYear() == years[i]) {
                    caloriesOfYears[i] += dailyReportEntity.getCalories();
                }
            }
        }
        float maxCalories = 0f;
        for (int i = years.length - 1; i >= 0; i--) {
            values.add(0, new BarEntry(i, caloriesOfYears[i]));
            if (caloriesOfYears[i] > maxCalories) {
                maxCalories = caloriesOfYears[i];
            }
        }
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxCalories + 10f);
        barChart.getXAxis().setValueFormatter(new YearLabelFormatter(this, years));
        BarDataSet dataSet = new BarDataSet(values, context.getResources().getString(R.string.calories) + " (Kcal)");
        dataSet.setColor(context.getResources().getColor(R.color.primary_color));
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.7f);
        data.setValueFormatter(new YearValueFormatter(this));
        data.setValueTextSize(11f);
        data.setValueTextColor(context.getResources().getColor(R.color.main_text_color));
        data.setValueTypeface(typeface);
        data.setHighlightEnabled(false);
        barChart.fitScreen();

        if (barChart.getData() != null) {
            BarData barData = barChart.getData();
            barData.clearValues();
        }
        barChart.notifyDataSetChanged();
        barChart.clear();
        barChart.setData(data);
        // More than five year buckets switches to a scrollable five-bar window that is moved to
        // the latest year.
        if (caloriesOfYears.length > 5) {
            barChart.setVisibleXRangeMaximum(5f);
            barChart.setHorizontalScrollBarEnabled(true);
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            barChart.moveViewToX(caloriesOfYears.length);
        } else {
            barChart.setFitBars(true);
            barChart.setHorizontalScrollBarEnabled(false);
            barChart.setTouchEnabled(false);
            barChart.setDragEnabled(false);
        }
        barChart.invalidate();
    }

    /**
     * Receives posts on the default EventBus only while registered in onStart; commands it does
     * not list are ignored.
     */
    @Subscribe
    public void getEventBus(EventBusEntity eventBusEntity) {
        switch (eventBusEntity.getCommand()) {
            case "on_height_changed":
                updateHeightSummary();
                break;
            case "on_update_after_training":
                // After a training session, the chart for the current mode is redrawn and the
                // track list gets a new adapter instead of having the old one notified.
                refreshChart();
                recyclerView.setAdapter(new WorkoutTrackAdapter(context));
                try {
                    // The list section is shown only when the adapter has items; any exception
                    // while counting also hides it, so an error cannot leave an empty section
                    // visible.
                    if (recyclerView.getAdapter().getItemCount() > 0) {
                        trackListContainer.setVisibility(View.VISIBLE);
                    } else {
                        trackListContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    trackListContainer.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing, which avoids rebuilding and
        // re-scrolling the chart; otherwise exactly one tab ends up selected and the chart is
        // redrawn for the new mode.
        if (v == weekTab) {
            if (!weekTab.isSelected()) {
                chartMode = 0;
                weekTab.setSelected(true);
                monthTab.setSelected(false);
                yearTab.setSelected(false);
                refreshChart();
            }
        } else if (v == monthTab) {
            if (!monthTab.isSelected()) {
                chartMode = 1;
                weekTab.setSelected(false);
                monthTab.setSelected(true);
                yearTab.setSelected(false);
                refreshChart();
            }
        } else if (v == yearTab) {
            if (!yearTab.isSelected()) {
                chartMode = 2;
                weekTab.setSelected(false);
                monthTab.setSelected(false);
                yearTab.setSelected(true);
                refreshChart();
            }
        } else if (v == editHeightButton) {
            // A new EditHeightDialog is created on each tap; this method only shows it.
            EditHeightDialog dialog = new EditHeightDialog(context);
            dialog.show();
        } else if (v == extraText) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop pair up, so callbacks arrive only while the
        // fragment is visible.
        AdManager.getInstance().addListener(this);
        try {
            // EventBus throws if a subscriber is registered twice, so the check guards against
            // repeated onStart calls; any EventBusException that still occurs is only logged.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Listeners are removed before super.onStop so no event or ad callback reaches the views
        // during teardown.
        AdManager.getInstance().removeListener(this);
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        toolbar = view.findViewById(R.id.toolbar);

        editHeightButton = view.findViewById(R.id.edit_height_button);
        currentHeightText = view.findViewById(R.id.current_height_text);
        weekChangeText = view.findViewById(R.id.week_change_text);
        monthChangeText = view.findViewById(R.id.month_change_text);
        unitTextTop = view.findViewById(R.id.unit_text_top);
        unitTextMiddle = view.findViewById(R.id.unit_text_middle);
        unitTextBottom = view.findViewById(R.id.unit_text_bottom);
        remainingHintText = view.findViewById(R.id.remaining_hint_text);
        weekTab = view.findViewById(R.id.week_tab);
        monthTab = view.findViewById(R.id.month_tab);
        yearTab = view.findViewById(R.id.year_tab);
        barChart = view.findViewById(R.id.bar_chart);
        recyclerView = view.findViewById(R.id.workout_records);
        scrollView = view.findViewById(R.id.scroll_view);
        adContainer = view.findViewById(R.id.ad_container);

        facebookAdLayout = view.findViewById(R.id.fb_native_ad);
        admobAdView = view.findViewById(R.id.an_native_container);

        trackListContainer = view.findViewById(R.id.track_list_container);
        extraText = view.findViewById(R.id.extra_text);

        // Feature images are loaded through Glide.
        Glide.with(context).load(R.drawable.olp_1).into((ImageView) view.findViewById(R.id.image_view_feature_1));
        Glide.with(context).load(R.drawable.osm_2).into((ImageView) view.findViewById(R.id.image_view_feature_2));
        Glide.with(context).load(R.drawable.omi_4).into((ImageView) view.findViewById(R.id.image_view_feature_4));
        Glide.with(context).load(R.drawable.oli_3).into((ImageView) view.findViewById(R.id.image_view_feature_3));

        toolbar.setExpandedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        toolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        // The list sits inside a NestedScrollView, so its own nested scrolling is off and the
        // outer view scrolls everything.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Regular.otf");
        // The week tab starts selected to match the initial chartMode of 0.
        weekTab.setSelected(true);
        monthTab.setSelected(false);
        yearTab.setSelected(false);

        barChart.setDrawBarShadow(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.getLegend().setDrawInside(false);
        barChart.getLegend().setEnabled(false);
        barChart.setFitBars(true);
        // The animation is requested here once, before any data is set.
        barChart.animateXY(1000, 1000, Easing.EaseInOutExpo);
        // The text shown when the chart has no data is drawn with the PAINT_INFO paint, styled
        // below in the primary colour and the regular font.
        barChart.setNoDataText(context.getResources().getString(R.string.not_yet_workout));
        Paint paint = barChart.getPaint(Chart.PAINT_INFO);
        paint.setTextSize(22f);
        paint.setColor(context.getResources().getColor(R.color.primary_color));
        paint.setTypeface(typeface);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(false);
        // Granularity keeps x labels on whole bar indices, so each label formatter is asked only
        // for integer positions.
        xAxis.setGranularityEnabled(true);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(6, false);
        leftAxis.setSpaceTop(20f);
        // The left axis always starts at 0, and each chart method sets its maximum; the right axis
        // is disabled so only one scale is shown.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new HeightAxisFormatter(this));

        barChart.getAxisRight().setEnabled(false);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        yearTab.setOnClickListener(this);
        editHeightButton.setOnClickListener(this);
        extraText.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadNativeAd();
        updateHeightSummary();
        refreshChart();
        recyclerView.setAdapter(new WorkoutTrackAdapter(context));
        try {
            if (recyclerView.getAdapter().getItemCount() > 0) {
                trackListContainer.setVisibility(View.VISIBLE);
            } else {
                trackListContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            trackListContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAdsStateChanged(boolean hidden) {
        if (hidden) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }
}
