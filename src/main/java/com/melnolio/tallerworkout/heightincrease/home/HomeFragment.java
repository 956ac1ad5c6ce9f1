/*
 * Drives the home screen: initViews binds the views and routes clicks here, then initData fills
 * the welcome title, the main program card, the height reading and the personal plan grid from
 * AppPreferences and ExerciseRepository, and loads a native ad unless ads are disabled. initData
 * relies on the fields initViews assigns, so initViews must run first. Between onStart and onStop
 * the fragment listens to AdManager for premium changes and to EventBus for commands that redraw
 * single parts of the screen. Clicks either post EventBus commands for other screens to handle or
 * open dialogs.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.MyPlanAdapter;
import com.melnolio.tallerworkout.heightincrease.base.BaseFragment;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.NumberFormatter;
import com.melnolio.tallerworkout.heightincrease.view.dialog.GenderSelectDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ImageChoiceDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.OptionChoiceDialog;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType1;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdsType1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AdsStateListener so AdManager can strip the ad views when the user turns premium; the
 * listener is added in onStart and removed in onStop.
 */
public class HomeFragment extends BaseFragment implements AdManager.AdsStateListener {

    /**
     * View references assigned in initViews and reused by initData, the event handler and onClick,
     * which tells clicked views apart by comparing them with these fields by reference.
     */
    private TextView titleText;
    private TextView subtitleText;
    private TextView statusText;
    private ImageView purchaseBanner;
    private TextView heightValue;
    private TextView unitText;
    private CardView programCard;
    private TextView daysLeftText;
    private Button startButton;
    private AnimateHorizontalProgressBar progressBar;
    private RecyclerView recyclerView;
    private Button addPlanButton;
    private ImageView programImage;
    private ImageView settingsButton;
    private TextView programNameText;
    private NestedScrollView scrollView;
    private CardView optionsCard;
    private CollapsingToolbarLayout toolbarLayout;
    private NativeAdLayout facebookAdLayout;
    private UnifiedNativeAdView admobAdView;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subtitleText);
        statusText = view.findViewById(R.id.statusText);
        purchaseBanner = view.findViewById(R.id.purchaseBanner);
        heightValue = view.findViewById(R.id.heightValue);
        unitText = view.findViewById(R.id.unitText);
        programCard = view.findViewById(R.id.programCard);
        daysLeftText = view.findViewById(R.id.daysLeftText);
        startButton = view.findViewById(R.id.startButton);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        addPlanButton = view.findViewById(R.id.addPlanButton);
        programImage = view.findViewById(R.id.programImage);
        settingsButton = view.findViewById(R.id.settingsButton);
        programNameText = view.findViewById(R.id.programNameText);
        scrollView = view.findViewById(R.id.scrollView);
        optionsCard = view.findViewById(R.id.optionsCard);
        toolbarLayout = view.findViewById(R.id.toolbarLayout);
        facebookAdLayout = view.findViewById(R.id.facebookAdLayout);
        admobAdView = view.findViewById(R.id.admob_ad_view);

        // Static artwork goes through Glide into views that are not kept as fields, since nothing
        // else touches them after this.
        ImageView bmi1 = view.findViewById(R.id.bmi1);
        Glide.with(context).load(R.drawable.bmi_1).into(bmi1);
        ImageView bmi2 = view.findViewById(R.id.bmi2);
        Glide.with(context).load(R.drawable.bmi_cart_2).into(bmi2);
        ImageView bannerImage = view.findViewById(R.id.purchaseBanner);
        Glide.with(context).load(R.drawable.purchase_banner).into(bannerImage);


        // The same bundled font is used for the expanded and collapsed titles;
        // Typeface.createFromAsset throws if the asset path does not exist.
        toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        // Two-column vertical grid inside the outer NestedScrollView; nested scrolling is off so
        // the outer view does all the scrolling, and the grid is kept from taking focus.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // Every clickable view shares this fragment as its listener, so adding a new clickable
        // view also needs a branch in onClick.
        programCard.setOnClickListener(this);
        optionsCard.setOnClickListener(this);
        startButton.setOnClickListener(this);
        addPlanButton.setOnClickListener(this);
        purchaseBanner.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With ads disabled the banner is hidden and no native ad is requested; if this changes
        // while the screen is shown, onAdsStateChanged hides the ad views instead.
        if (AdManager.getInstance().isAdsDisabled()) {
            purchaseBanner.setVisibility(View.GONE);
        } else {
            purchaseBanner.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.purchase_banner).into(purchaseBanner);
            loadNativeAd();
        }

        // The first-launch flag is cleared right away, so once it has been read as true, later
        // calls, including after the fragment is recreated, show welcome_2.
        if (AppPreferences.getFirstLaunch(context)) {
            AppPreferences.setFirstLaunch(context, false);
            titleText.setText(context.getResources().getString(R.string.welcome_1));
        } else {
            titleText.setText(context.getResources().getString(R.string.welcome_2));
        }

        // The stored main program id doubles as the index into getPrograms(); ids 1 to 3 get their
        // own card image and name, and any other id, 0 included, gets cart_default and
        // program_default.
        int mainProgram = AppPreferences.getMainProgram(context);
        ProgramEntity program = ExerciseRepository.getInstance(context).getPrograms().get(mainProgram);

        int imageProgram = R.drawable.cart_default;
        switch (mainProgram) {
            case 1:
                imageProgram = R.drawable.cart_program_1;
                programNameText.setText(context.getResources().getString(R.string.program_1));
                break;
            case 2:
                imageProgram = R.drawable.cart_program_2;
                programNameText.setText(context.getResources().getString(R.string.program_2));
                break;
            case 3:
                imageProgram = R.drawable.cart_program_3;
                programNameText.setText(context.getResources().getString(R.string.program_3));
                break;
            default:
                programNameText.setText(context.getResources().getString(R.string.program_default));
                break;
        }
        Glide.with(context).load(imageProgram)
                .placeholder(R.drawable.ic_exercise_default)
                .error(R.drawable.ic_exercise_default)
                .into(programImage);
        // The int subtraction runs before the string joins: with 42 workouts and current progress
        // 8 this shows 42 - 7 = 35, and progress 1 shows all 42.
        daysLeftText.setText(program.getDetailWorkout().size() - (program.getCurrentProgress() - 1) + " " + context.getResources().getString(R.string.d_days_left));

        String buttonText;
        // Positive multiples of 7 (7, 14, 21...) are rest days; the > 0 check keeps progress 0
        // from counting, since 0 % 7 is also 0.
        if (program.getCurrentProgress() > 0 && program.getCurrentProgress() % 7 == 0) {
            buttonText = context.getResources().getString(R.string.rest_day);
            statusText.setText(context.getResources().getString(R.string.rest_day_status));
        } else {
            // When the last finished day equals the current day, the button congratulates instead
            // of offering to start, e.g. last done 5 and current 5 shows the well-done text with
            // 5, while last done 4 and current 5 shows start 5.
            if (program.getExerciseLastDone() == program.getCurrentProgress()) {
                buttonText = context.getResources().getString(R.string.well_done) + " " + program.getCurrentProgress() + " " + context.getResources().getString(R.string.days);
                statusText.setText(context.getResources().getString(R.string.tomorrow));
            } else {
                buttonText = context.getResources().getString(R.string.start) + " " + program.getCurrentProgress();
                statusText.setText(context.getResources().getString(R.string.today));
            }
        }
        startButton.setText(buttonText);
        // The bar spans the whole workout list and fills to the last finished day, not the current
        // day.
        progressBar.setMax(program.getDetailWorkout().size());
        progressBar.setProgress(program.getExerciseLastDone());

        // Only the exact unit string "In" rescales the stored height; for example 170 becomes 170
        // × 0.39370078 ≈ 66.93 before formatting, and any other unit shows the stored value
        // unchanged.
        String unit = AppPreferences.getUnitHeight(context);
        float ratio = 1;
        if (unit.equals("In")) {
            ratio = 0.39370078f;
        }
        unitText.setText(unit);
        heightValue.setText(NumberFormatter.formatDecimal(AppPreferences.getHeight(context) * ratio));

        // The plan list is read from preferences; when it is empty the add-plan button is shown so
        // the grid is not left blank.
        MyPlanAdapter myPlanAdapter = new MyPlanAdapter(context, AppPreferences.getMyPlanList(context));
        recyclerView.setAdapter(myPlanAdapter);

        if (AppPreferences.getMyPlanList(context).size() == 0) {
            addPlanButton.setVisibility(View.VISIBLE);
        } else {
            addPlanButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdsStateChanged(boolean isPremium) {
        // Only the switch to premium is handled: the ad containers are emptied and hidden along
        // with the banner, and a later false value leaves them hidden because nothing here reloads
        // an ad.
        if (isPremium) {
            facebookAdLayout.removeAllViews();
            facebookAdLayout.setVisibility(View.GONE);
            admobAdView.removeAllViews();
            admobAdView.setVisibility(View.GONE);
            purchaseBanner.setVisibility(View.GONE);
        }
    }

    private void loadNativeAd() {
        // "admob" fills the AdMob view; "fb" and any other value fall through to the Facebook
        // native banner.
        switch (AdConfig.getInstance().getAdNetwork()) {
            case "admob":
                new AdmobNativeAdsType1(context, admobAdView).loadAd(null);
                break;
            case "fb":
            default:
                new FacebookNativeBannerAdsType1(context, facebookAdLayout).loadAd(null);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both registrations are done here and undone in onStop, so UI updates from AdManager and
        // EventBus arrive only while the fragment is started.
        AdManager.getInstance().addListener(this);
        try {
            // The isRegistered check avoids registering twice, which EventBus rejects with an
            // EventBusException; any such exception is only printed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        // Listeners are removed before super.onStop so no callback reaches this fragment after it
        // has stopped.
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


    /**
     * With no thread mode given, EventBus calls this on the posting thread, so the view updates
     * below expect these commands to be posted from the main thread.
     */
    @Subscribe
    public void getEventBus(EventBusEntity eventBus) {
        switch (eventBus.getCommand()) {
            // Only the unit label and height value are redrawn, using the same "In" scaling as
            // initData.
            case "on_height_changed":
                String unit = AppPreferences.getUnitHeight(context);
                unitText.setText(unit);
                float ratio = 1;
                if (unit.equals("In")) {
                    ratio = 0.39370078f;
                }
                heightValue.setText(NumberFormatter.formatDecimal(AppPreferences.getHeight(context) * ratio));
                break;
            // These three commands rebuild the program card with the same rules as initData.
            case "on_change_main_program":
            case "on_reset_program":
            case "on_update_after_training":

                // The main program id is read again on every event, so a program switched
                // elsewhere shows up here without recreating the fragment.
                int id = AppPreferences.getMainProgram(context);

                ExerciseRepository repository = ExerciseRepository.getInstance(context);
                ProgramEntity program = repository.getPrograms().get(id);
                int imageProgram = R.drawable.cart_default;
                switch (id) {
                    case 1:
                        imageProgram = R.drawable.cart_program_1;
                        programNameText.setText(context.getResources().getString(R.string.program_1));
                        break;
                    case 2:
                        imageProgram = R.drawable.cart_program_2;
                        programNameText.setText(context.getResources().getString(R.string.program_2));
                        break;
                    case 3:
                        imageProgram = R.drawable.cart_program_3;
                        programNameText.setText(context.getResources().getString(R.string.program_3));
                        break;
                    default:
                        programNameText.setText(context.getResources().getString(R.string.program_default));
                        break;
                }

                Glide.with(context).load(imageProgram)
                        .placeholder(R.drawable.ic_exercise_default)
                        .error(R.drawable.ic_exercise_default)
                        .into(programImage);


                // Same arithmetic as in initData: 42 workouts at current progress 15 shows 42 - 14
                // = 28 days left.
                daysLeftText.setText(program.getDetailWorkout().size() - (program.getCurrentProgress() - 1) + " " + context.getResources().getString(R.string.d_days_left));

                String buttonText;
                if (program.getCurrentProgress() > 0 && program.getCurrentProgress() % 7 == 0) {
                    buttonText = context.getResources().getString(R.string.rest_day);
                    statusText.setText(context.getResources().getString(R.string.rest_day_status));
                } else {
                    if (program.getExerciseLastDone() == program.getCurrentProgress()) {
                        buttonText = context.getResources().getString(R.string.well_done) + " " + program.getCurrentProgress() + " " + context.getResources().getString(R.string.days);
                        statusText.setText(context.getResources().getString(R.string.tomorrow));
                    } else {
                        buttonText = context.getResources().getString(R.string.start) + " " + program.getCurrentProgress();
                        statusText.setText(context.getResources().getString(R.string.today));
                    }
                }
                startButton.setText(buttonText);
                progressBar.setMax(program.getDetailWorkout().size());
                progressBar.setProgress(program.getExerciseLastDone());
                break;

            // A fresh adapter is built from the stored list instead of updating the old one, and
            // the add-plan button visibility follows the new list size.
            case "on_update_my_plan_list":
                MyPlanAdapter myPlanAdapter = new MyPlanAdapter(context, AppPreferences.getMyPlanList(context));
                recyclerView.setAdapter(myPlanAdapter);
                if (AppPreferences.getMyPlanList(context).size() == 0) {
                    addPlanButton.setVisibility(View.VISIBLE);
                } else {
                    addPlanButton.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // The card and the start button do the same thing: post the main program id for the detail
        // screen, whichever label the button shows, rest day included.
        if (view == programCard || view == startButton) {
            EventBus.getDefault().post(new EventBusEntity("on_open_detail_program", AppPreferences.getMainProgram(context)));
        } else if (view == addPlanButton) {
            // With ads disabled the gender dialog opens directly with AddProgramListener;
            // otherwise OptionChoiceDialog opens first with PurchaseListener.
            if (AdManager.getInstance().isAdsDisabled()) {
                new GenderSelectDialog(context, new AddProgramListener(this)).show();
            } else {
                new OptionChoiceDialog(context, false, new PurchaseListener(this)).show();
            }
        } else if (view == purchaseBanner) {
            EventBus.getDefault().post(new EventBusEntity("on_go_to_purchase"));
        } else if (view == settingsButton) {
            EventBus.getDefault().post(new EventBusEntity("on_open_setting"));
        } else if (view == optionsCard) {
            // The options card opens the image choice dialog, whose MainProgramListener receives
            // this fragment.
            new ImageChoiceDialog(context, new MainProgramListener(this)).show();
        }
    }


}
