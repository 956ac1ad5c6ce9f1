package com.melnolio.tallerworkout.heightincrease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.base.BaseActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;
import com.melnolio.tallerworkout.heightincrease.util.ReminderScheduler;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.IntroView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.OnboardingView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Launcher: prepares the stored data, settles the premium state and, on the first run, hosts the
 * onboarding and the profile intro before MainActivity opens.
 */
public class SplashActivity extends BaseActivity implements BillingProcessor.IBillingHandler {
    BillingProcessor billingProcessor;
    // Set once the premium check is done.
    boolean introShown;
    // Set once the first-run onboarding and intro are done, or at once when they were done before.
    boolean onboardingShown;
    IntroView introView;
    OnboardingView onboardingView;
    private boolean launched;
    private boolean loadStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdConfig.getInstance().fetchConfig(this);
        AdManager.getInstance().initAds(this);
        AppPreferences.incrementOpenCount(this);
        ReminderScheduler.scheduleDailyAlarm(this);
        prepareProgramList();

        introView = findViewById(R.id.intro_view);
        onboardingView = findViewById(R.id.onboarding_view);
        if (AppPreferences.getAcceptPrivacy(this)) {
            onboardingShown = true;
        } else {
            onboardingView.setVisibility(View.VISIBLE);
            onboardingView.loadPages();
            onboardingView.setOnboardingListener(new OnboardingCallback(this));
            introView.setIntroViewListener(new IntroCallback(this));
        }
        billingProcessor = new BillingProcessor(this, null, this);
    }

    /**
     * Seeds the program list from the bundled asset on the first run, and moves each program on
     * to its next day once the day it last finished lies before today.
     */
    private void prepareProgramList() {
        ArrayList<ProgramEntity> programs = AppPreferences.getProgramList(this);
        if (programs.isEmpty()) {
            String jsonData = EncryptedAssetReader.readEncryptedAsset(this, "programs/programs.json");
            programs = new Gson().fromJson(jsonData, new ProgramListToken(this).getType());
        }
        for (ProgramEntity program : programs) {
            int days = daysSince(program.getTimeLastDone());
            int next = program.getExerciseLastDone() + 1;
            if (program.getExerciseLastDone() > 0 && days > 0 && next <= program.getDetailWorkout().size()) {
                // A rest day lasts one day: two days after the last workout the day after it opens.
                if (next % 7 == 0 && days > 1 && next < program.getDetailWorkout().size()) {
                    next++;
                }
                program.setCurrentProgress(next);
            }
        }
        AppPreferences.setProgramList(this, programs);
        // A repository that outlived the last launch reads the moved-on programs.
        ExerciseRepository.getInstance(this).reloadPrograms(this);
    }

    /**
     * Whole calendar days from the given time to today: 0 for today, 1 for yesterday.
     */
    static int daysSince(long time) {
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(time)) / 86400000.0);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar.getTimeInMillis() / 1000 * 1000;
    }

    /**
     * Opens MainActivity once the premium check and the first-run screens are both done.
     */
    void tryLaunchMain() {
        if (!introShown || !onboardingShown || launched) {
            return;
        }
        launched = true;
        ProceedNavigateCallback callback = new ProceedNavigateCallback(this, new Intent(this, MainActivity.class));
        if (AdConfig.getInstance().isFullAdsSplashEnabled()) {
            AdManager.getInstance().showInterstitial(this, true, callback);
        } else {
            callback.onDismissed();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        if (introView.isVisibleState()) {
            introView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {
        if (!loadStarted) {
            loadStarted = true;
            new SplashLoadTask(this).execute();
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
}
