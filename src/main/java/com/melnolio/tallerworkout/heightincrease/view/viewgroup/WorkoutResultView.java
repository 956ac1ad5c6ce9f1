/*
 * Post-workout result panel. showResult fills the time and progress texts, marks the finished day
 * in the stored program list when a program day is given, and adds the workout to the last stored
 * daily report. It then starts a 300 ms slide-in whose ConfettiAnimListener makes the view visible
 * and fires sound and confetti. Star taps keep selectedRating between 0 and 5 and mirror it on the
 * stars and label. The action button picks the rate dialog, premium offer or finishing from that
 * rating and the ads setting, reporting to an optional WorkoutResultListener that package helpers
 * reach through the shared listener and context fields.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.entity.WorkoutTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.CalorieConverter;
import com.melnolio.tallerworkout.heightincrease.util.NumberFormatter;
import com.melnolio.tallerworkout.heightincrease.utils.ScreenUtils;
import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType1;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdsType1;
import com.teambook.materialratedialog.MaterialRateDialog;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;

public class WorkoutResultView extends RelativeLayout implements View.OnClickListener{

    //region > Members
    Context context;
    /**
     * Set through setWorkoutResultViewListener and also read by PremiumSaleOffCallback and
     * WorkoutResultRateListener; it may stay null, and every call site checks it first.
     */
    WorkoutResultListener listener;
    private View rootView;
    private TextView heightText, timeText, dayText, percentText, titleText, subtitleText, ratingLabel;
    private ImageView actionButton, nextButton;
    private UnifiedNativeAdView admobAdView;
    private ImageView star1, star2, star3, star4, star5;
    private CardView premiumCard;
    private AnimateHorizontalProgressBar progressBar;
    /**
     * Package-visible so ConfettiAnimListener can build its particle burst from this view and read
     * its position and height.
     */
    KonfettiView konfettiView;
    private NativeAdLayout fbAdLayout;
    /**
     * Count of selected stars, 0 to 5; onClick keeps it equal to the number of selected star
     * views, and only the value 5 makes the action button open the rate path.
     */
    private int selectedRating = 0;
    //endregion

    //region > Initialize
    public WorkoutResultView(Context context) {
        super(context);
        // context is stored before initViews runs, because initViews passes this.context to Glide.
        this.context = context;
        initViews(context, null);
    }

    public WorkoutResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout to this view and returns it, so
        // rootView is this RelativeLayout and the lookups below search the inflated children.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_workout_result, this);
        actionButton = (ImageView) rootView.findViewById(R.id.action_button);
        star1 = (ImageView) rootView.findViewById(R.id.star1);
        star2 = (ImageView) rootView.findViewById(R.id.star2);
        star3 = (ImageView) rootView.findViewById(R.id.star3);
        star4 = (ImageView) rootView.findViewById(R.id.star4);
        star5 = (ImageView) rootView.findViewById(R.id.star5);
        ratingLabel = (TextView) rootView.findViewById(R.id.label_rating);

        percentText = (TextView) rootView.findViewById(R.id.percent_text);
        progressBar = (AnimateHorizontalProgressBar) rootView.findViewById(R.id.progress_bar);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        subtitleText = (TextView) rootView.findViewById(R.id.subtitle_text);
        heightText = (TextView) rootView.findViewById(R.id.height_value_text);
        timeText = (TextView) rootView.findViewById(R.id.time_value_text);
        dayText = (TextView) rootView.findViewById(R.id.day_value_text);

        premiumCard = (CardView) rootView.findViewById(R.id.premium_card);
        nextButton = (ImageView) rootView.findViewById(R.id.next_button);
        fbAdLayout = (NativeAdLayout) rootView.findViewById(R.id.ad_layout);
        admobAdView = (UnifiedNativeAdView) rootView.findViewById(R.id.unified_ad_view);
        konfettiView = (KonfettiView) rootView.findViewById(R.id.konfetti_view);

        Glide.with(this.context).load(R.drawable.im_bg_item_congratulations).into((ImageView) rootView.findViewById(R.id.bg_night));
        // The premium card shows only when ads are not disabled, the same test onClick uses before
        // offering premium; its background image is loaded only when the card is shown.
        if (AdManager.getInstance().isAdsDisabled()) {
            premiumCard.setVisibility(GONE);
        } else {
            premiumCard.setVisibility(VISIBLE);
            Glide.with(this.context).load(R.drawable.im_bg_item_try_premium).into((ImageView) rootView.findViewById(R.id.premium_bg));

        }

        //add listener
        rootView.setOnTouchListener(new WorkoutResultTouchListener(this));
        // This view handles clicks for the action button, all five stars and the next button, and
        // onClick tells them apart by comparing the clicked view with each field.
        actionButton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }
    //endregion

    //region > Show
    public void showResult(int id, String programName, int dayIndex, int currentTime) {
        // whole minutes, rounded up
        int minutes = currentTime / 60 + (currentTime % 60 != 0 ? 1 : 0);
        // currentTime is in seconds, as the minute rounding above shows: 125 seconds gives 2 + 1 =
        // 3 minutes, and the height text is currentTime times 0.214, so 120 seconds shows about
        // 25.68 before formatting.
        heightText.setText(NumberFormatter.formatDecimal(currentTime * 0.214f));
        timeText.setText(TimeFormatter.formatMinutesSeconds(currentTime));
        titleText.setText(programName);
        subtitleText.setText(programName);
        // dayIndex is the zero-based day index in the program, or -1 for a workout that is not part of a
        // program.
        if (dayIndex != -1) {
            // Seven days per week, so dayIndex 9 gives week 2, day 3 (9 - 7 + 1).
            int currentWeek = (dayIndex / 7) + 1;
            dayText.setText(context.getString(R.string.week) + " " + currentWeek + " - " + context.getResources().getString(R.string.day)  + " " + (dayIndex - (currentWeek - 1) * 7 + 1) + " " + context.getResources().getString(R.string.done) );

            //save program
            ArrayList<ProgramEntity> programList = AppPreferences.getProgramList(context);
            // The stored list is changed in memory and written back whole below; only the first
            // entry with a matching id is updated, and with no match the list is saved unchanged.
            for (ProgramEntity programEntity :
                    programList) {
                if (programEntity.getId() == id) {
                    // Stored one-based: finishing dayIndex 0 records 1 as the last day done.
                    programEntity.setExerciseLastDone(dayIndex + 1);
                    programEntity.setTimeLastDone(System.currentTimeMillis());
                    // This assumes the detail list holds an entry at index dayIndex; a shorter list
                    // throws here.
                    programEntity.getDetailWorkout().get(dayIndex).setPassed(true);
                    break;
                }
            }
            // The program is treated as 84 days; dayIndex 41 gives 42 * 100 / 84 = 50%. The bar's max is
            // scaled by 1000, so each day adds 1000.
            percentText.setText(((dayIndex + 1) * 100) / 84 + "%");
            progressBar.setMax(84000);
            progressBar.setAnimInterpolator(new DecelerateInterpolator());
            progressBar.setAnimDuration(2000);
            // Example: dayIndex 20 animates to 21000 of 84000, a quarter of the bar, while the
            // text shows 21 * 100 / 84 = 25%; dayIndex 0 shows 1% because the division truncates.
            progressBar.setProgressWithAnim((dayIndex + 1) * 1000);
            // The write comes after the loop, so the passed flag and last-done fields set there
            // are stored; the repository reload is called only after that write.
            AppPreferences.setProgramList(context, programList);
            ExerciseRepository.getInstance(context).reloadPrograms(context);
        } else {
            // Without a program day the screen shows the finished-workout text and a full bar: max
            // and progress are both 10000, matching the fixed 100%.
            dayText.setText(context.getString(R.string.finished_workout));
            percentText.setText("100%");
            progressBar.setMax(10000);
            progressBar.setAnimInterpolator(new DecelerateInterpolator());
            progressBar.setAnimDuration(2000);
            progressBar.setProgressWithAnim(10000);
        }
        // Runs in both branches with the original dayIndex, so program days get a level text while
        // standalone workouts get an empty one.
        saveWorkoutTrack(programName, dayIndex, currentTime, minutes);
        // The texts and bar are all set before the slide-in starts, since the view only becomes
        // visible when that animation begins.
        startEntryAnimation();
    }

    private void startEntryAnimation() {
        // The screen height is passed as the slide distance and 300 as the duration;
        // ConfettiAnimListener's start and end callbacks handle visibility, sound and confetti.
        SlideAnimations.slideInFromRightWithListener(this, ScreenUtils.getScreenHeight(context), 300, new ConfettiAnimListener(this));
    }

    public void loadNativeAd() {
        // The ad view is chosen by network name: "admob" loads into the AdMob view, while "fb" and
        // any other value load the Facebook banner layout.
        switch (AdConfig.getInstance().getAdNetwork()) {
            case "admob":
                new AdmobNativeAdsType1(context, admobAdView).loadAd(null);
                break;
            case "fb":
                new FacebookNativeBannerAdsType1(context, fbAdLayout).loadAd(null);
                break;
            default:
                new FacebookNativeBannerAdsType1(context, fbAdLayout).loadAd(null);
                break;
        }
    }

    private void saveWorkoutTrack(String programName, int daysInProgram, int seconds, int minutes) {
        // Only the last report in the stored list receives this workout; when the list is empty
        // nothing is recorded.
        ArrayList<DailyReportEntity> dailyReportList = AppPreferences.getDailyReport(context);
        if (dailyReportList.size() > 0) {
            //count workout data
            float totalHeightIncrease = dailyReportList.get(dailyReportList.size() - 1).getCalories();
            int allocatedTime = dailyReportList.get(dailyReportList.size() - 1).getMinutes();
            // The track's date text comes from the last report's day, month and year fields,
            // joined as day/month/year, not from the current clock.
            String day = String.valueOf(dailyReportList.get(dailyReportList.size() - 1).getDay() + "/" + dailyReportList.get(dailyReportList.size() - 1).getMonth() + "/" + dailyReportList.get(dailyReportList.size() - 1).getYear());
            // daysInProgram receives the zero-based dayIndex, so index 4 becomes the day string
            // followed by 5; -1 gives an empty level.
            String level = daysInProgram != -1 ? context.getString(R.string.day) + " " + (daysInProgram + 1) : "";

            //add track to list
            WorkoutTrackEntity workoutTrackEntity = new WorkoutTrackEntity(day,
                    programName, level,
                    System.currentTimeMillis(),
                    minutes, CalorieConverter.secondsToCalories(seconds), true);
            // A report may hold a null track list; it is created on first use so the add below has
            // a list.
            if (dailyReportList.get(dailyReportList.size() - 1).getWorkoutTrackEntities() == null) {
                dailyReportList.get(dailyReportList.size() - 1).setWorkoutTrackEntities(new ArrayList<>());
            }
            // Inserting at index 0 keeps the newest workout at the front.
            dailyReportList.get(dailyReportList.size() - 1).getWorkoutTrackEntities().add(0, workoutTrackEntity);
            // Calories and minutes are running totals: 40 stored minutes plus a 125-second workout
            // (3 rounded-up minutes) gives 43, and the calories grow by CalorieConverter's value
            // for the same seconds.
            dailyReportList.get(dailyReportList.size() - 1).setCalories(totalHeightIncrease + CalorieConverter.secondsToCalories(seconds));
            dailyReportList.get(dailyReportList.size() - 1).setMinutes(allocatedTime + minutes);
            // Writing the whole list back stores the changes; before this they exist only on the
            // in-memory copy.
            AppPreferences.setDailyReports(context, dailyReportList);
        }

    }
    //endregion

    //region > Callback
    @Override
    public void onClick(View view) {
        // Action button: a five-star rating goes to showRateDialog; any lower rating, including
        // none, shows the premium offer unless ads are disabled, and then the screen asks to
        // finish.
        if (view == actionButton) {
            if (selectedRating == 5) {
                showRateDialog();
            } else {
                if (!AdManager.getInstance().isAdsDisabled()) {
                    PremiumSaleOffView.getInstance(context).show(context, new PremiumSaleOffCallback(this));
                } else {
                    if (listener != null) {
                        listener.onFinishRequested();
                    }
                }
            }
        } else if (view == star1) {
            // Every star branch follows one rule: tapping an unselected star selects it and all
            // stars before it; tapping a selected star either trims a higher rating down to it or,
            // when it is the highest selected star, lowers the rating by one. All five stars are
            // set each time, so the views always match selectedRating.
            if (!star1.isSelected()) {
                selectedRating = 1;
                star1.setSelected(true);
                star2.setSelected(false);
                star3.setSelected(false);
                star4.setSelected(false);
                star5.setSelected(false);
                ratingLabel.setText(context.getResources().getString(R.string.perfect));
            } else {
                if (selectedRating > 1) {
                    selectedRating = 1;
                    star1.setSelected(true);
                    star2.setSelected(false);
                    star3.setSelected(false);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.perfect));
                } else {
                    // Only star1 can clear the rating: tapping it at rating 1 gives 0, no selected
                    // stars and an empty label.
                    selectedRating = 0;
                    star1.setSelected(false);
                    star2.setSelected(false);
                    star3.setSelected(false);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText("");
                }
            }
        } else if (view == star2) {
            if (!star2.isSelected()) {
                selectedRating = 2;
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(false);
                star4.setSelected(false);
                star5.setSelected(false);
                ratingLabel.setText(context.getResources().getString(R.string.could_be_better));
            } else {
                // Example: at rating 4, tapping star2 sets 2; at rating 2, tapping it again drops
                // to 1.
                if (selectedRating > 2) {
                    selectedRating = 2;
                    star1.setSelected(true);
                    star2.setSelected(true);
                    star3.setSelected(false);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.could_be_better));
                } else {
                    selectedRating = 1;
                    star1.setSelected(true);
                    star2.setSelected(false);
                    star3.setSelected(false);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.perfect));
                }
            }

        } else if (view == star3) {
            if (!star3.isSelected()) {
                selectedRating = 3;
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(false);
                star5.setSelected(false);
                ratingLabel.setText(context.getResources().getString(R.string.satisfied));
            } else {
                // At rating 5 tapping star3 sets 3; at rating 3 it drops to 2.
                if (selectedRating > 3) {
                    selectedRating = 3;
                    star1.setSelected(true);
                    star2.setSelected(true);
                    star3.setSelected(true);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.satisfied));
                } else {
                    selectedRating = 2;
                    star1.setSelected(true);
                    star2.setSelected(true);
                    star3.setSelected(false);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.could_be_better));
                }
            }

        } else if (view == star4) {
            if (!star4.isSelected()) {
                selectedRating = 4;
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(false);
                ratingLabel.setText(context.getResources().getString(R.string.great_job));
            } else {
                // At rating 5 tapping star4 sets 4; at rating 4 it drops to 3.
                if (selectedRating > 4) {
                    selectedRating = 4;
                    star1.setSelected(true);
                    star2.setSelected(true);
                    star3.setSelected(true);
                    star4.setSelected(true);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.great_job));
                } else {
                    selectedRating = 3;
                    star1.setSelected(true);
                    star2.setSelected(true);
                    star3.setSelected(true);
                    star4.setSelected(false);
                    star5.setSelected(false);
                    ratingLabel.setText(context.getResources().getString(R.string.satisfied));
                }
            }

        } else if (view == star5) {
            if (!star5.isSelected()) {
                selectedRating = 5;
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(true);
                ratingLabel.setText(context.getResources().getString(R.string.outstanding));
            } else {
                // star5 is selected only at rating 5, so a second tap always drops the rating to
                // 4.
                selectedRating = 4;
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(false);
                ratingLabel.setText(context.getResources().getString(R.string.great_job));
            }

        } else if (view == nextButton) {
            // The next button skips the rating step and forwards to the listener only when one is
            // set.
            if (listener != null) {
                listener.onNextClicked();
            }
        }
    }

    private void showRateDialog() {
        // With the rated flag already stored, no dialog opens and finishing is requested directly;
        // WorkoutResultRateListener stores that flag on both cancellation results and in
        // onRatingFinished.
        if (!AppPreferences.getRated(context)) {
            new MaterialRateDialog(context, new WorkoutResultRateListener(this)).show();
        } else {
            if (listener != null) {
                listener.onFinishRequested();
            }
        }

    }
    //endregion

    //region > Listener
    public void setWorkoutResultViewListener(WorkoutResultListener listener) {
        // Replaces any earlier listener; with null, finish and next requests from this view and
        // its helpers are dropped.
        this.listener = listener;
    }

    public boolean isResultVisible() {
        // INVISIBLE and GONE both count as hidden; the view turns VISIBLE when its entry animation
        // starts, not when showResult is called.
        return (getVisibility() == VISIBLE);
    }

    /**
     * onFinishRequested comes from the action button when no offer or dialog is due, from
     * declining the premium offer and from a rating result; onNextClicked comes from the next
     * button and from accepting the offer.
     */
    public interface WorkoutResultListener {
        void onFinishRequested();

        void onNextClicked();
    }
    //endregion
}
