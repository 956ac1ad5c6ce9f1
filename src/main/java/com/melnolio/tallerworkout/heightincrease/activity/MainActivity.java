/*
 * Runs the app's main screen: five tabs over a ViewPager, with overlay views stacked above them
 * that open when EventBus commands arrive. onCreate brings the daily reports up to date, wires the
 * tabs and the pager, and finds the overlays. Only then does it register on the bus, because
 * onEvent calls into those overlays. Billing goes through one BillingProcessor: onEvent starts
 * purchases, onProductPurchased records premium and announces it, and onBillingInitialized starts
 * the purchase setup. Back presses close the overlays before the rating prompt, the exit view or
 * finishing.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.MainPagerAdapter;
import com.melnolio.tallerworkout.heightincrease.base.BaseActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.PurchaseSuscessfulDialog;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.AddExerciseView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.EditPlanView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ExerciseDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ExitAppView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.NutritionCategoryView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.NutritionDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.PlanDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ProgramDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.SettingView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.TipDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The five tabs in a pager under the overlay views that the tabs open through events.
 */
public class MainActivity extends BaseActivity implements BillingProcessor.IBillingHandler, ViewPager.OnPageChangeListener {
    BillingProcessor billingProcessor;
    boolean billingReady;
    ExitAppView exitAppView;
    PlanDetailView planDetailView;
    ProgramDetailView programDetailView;
    private EditPlanView editPlanView;
    private AddExerciseView addExerciseView;
    private ExerciseDetailView exerciseDetailView;
    private TipDetailView tipDetailView;
    private NutritionDetailView nutritionDetailView;
    private NutritionCategoryView nutritionCategoryView;
    private SettingView settingView;
    private ViewPager pager;
    /**
     * Tab views by page index, in the same order as tabIds in onCreate; index 4 is the premium
     * tab.
     */
    private final View[] tabs = new View[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the pager gets its adapter, so the stored report list already reaches today
        // before any page is built.
        prepareDailyReports();
        pager = findViewById(R.id.main_pager);
        // All five pages stay alive, so the premium page hears on_setup_purchase.
        pager.setOffscreenPageLimit(4);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        int[] tabIds = {R.id.tab_home, R.id.tab_discover, R.id.tab_dashboard, R.id.tab_profile, R.id.tab_premium};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
        }
        // The pager does not report its first page through onPageSelected, so the first tab is
        // marked here by hand. This must come after the loop that fills tabs.
        onPageSelected(0);
        programDetailView = findViewById(R.id.program_detail_view);
        planDetailView = findViewById(R.id.plan_detail_view);
        editPlanView = findViewById(R.id.edit_plan_view);
        addExerciseView = findViewById(R.id.add_exercise_view);
        exerciseDetailView = findViewById(R.id.exercise_detail_view);
        tipDetailView = findViewById(R.id.tip_detail_view);
        nutritionDetailView = findViewById(R.id.nutrition_detail_view);
        nutritionCategoryView = findViewById(R.id.nutrition_category_view);
        settingView = findViewById(R.id.setting_view);
        exitAppView = findViewById(R.id.exit_app_view);
        // Registered only after every overlay field is set, since onEvent dereferences them as
        // soon as the first event arrives.
        EventBus.getDefault().register(this);
        // A null license key is passed; onBillingInitialized fires once the billing service is
        // connected.
        billingProcessor = new BillingProcessor(this, null, this);
    }

    @Override
    protected void onDestroy() {
        // Stops delivery from the bus and drops its reference to this activity before teardown.
        EventBus.getDefault().unregister(this);
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    /**
     * Adds an empty report for each day from the last stored report up to today, so that the
     * last report is always today's.
     */
    private void prepareDailyReports() {
        ArrayList<DailyReportEntity> reports = AppPreferences.getDailyReport(this);
        Calendar day = Calendar.getInstance();
        // With no stored reports the loop below starts at today and adds exactly one report.
        if (!reports.isEmpty()) {
            DailyReportEntity last = reports.get(reports.size() - 1);
            // Stored months are 1-based while Calendar months are 0-based, hence the -1 here and
            // the +1 when adding. The time of day stays that of now, which daysSince ignores.
            day.set(last.getYear(), last.getMonth() - 1, last.getDay());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Example: the last report is the 3rd and today is the 5th. Day starts at the 4th, and
        // daysSince gives 1 and then 0, so the 4th and the 5th are added. At the 6th it gives -1
        // and the loop stops. If the last report is already today, nothing is added.
        while (SplashActivity.daysSince(day.getTimeInMillis()) >= 0) {
            reports.add(new DailyReportEntity(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR), 0f, 0));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        AppPreferences.setDailyReports(this, reports);
    }

    public void showPremiumAction() {
        // Page 4 is the premium tab; the tab highlight follows through onPageSelected.
        pager.setCurrentItem(4);
    }

    @Override
    public void onClick(View view) {
        // Only switches the page; the highlight is updated by onPageSelected, not here.
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                pager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab ends up selected: the one whose index equals the page.
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe
    public void onEvent(EventBusEntity event) {
        // Commands not listed are ignored. Each case reads only the payload getter it needs, so
        // the sender must fill that one.
        switch (event.getCommand()) {
            case "on_open_detail_program":
                programDetailView.showWithAnimation(event.getProgramId());
                break;
            case "on_open_detail_plan":
                planDetailView.showPlan(event.getMyPlanEntity());
                break;
            case "on_update_plan_detail":
                planDetailView.refreshData();
                break;
            case "on_edit_my_plan":
                editPlanView.show(event.getMyPlanEntity());
                break;
            case "on_add_new_program":
                // Both commands open the same view and differ only in the boolean passed.
                addExerciseView.show(event.getProductId(), true);
                break;
            case "on_add_new_exercise":
                addExerciseView.show(event.getProductId(), false);
                break;
            case "on_add_exercise_to_plan":
                editPlanView.addExercises(event.getExerciseEntities());
                break;
            case "on_open_detail_exercise":
                exerciseDetailView.show(event.getGender(), event.getExerciseId());
                break;
            case "on_open_detail_tip":
                tipDetailView.show(event.getTipEntity());
                break;
            case "on_open_detail_nutrition":
                nutritionDetailView.show(event.getFoodEntity());
                break;
            case "on_open_nutrition_category":
                nutritionCategoryView.show(event.getProductId());
                break;
            case "on_open_setting":
                settingView.animateIn();
                break;
            case "on_go_to_purchase":
                showPremiumAction();
                break;
            case "on_purchase":
                // The product id must not be null here. The lifetime product is bought once
                // through purchase; every other id is started as a subscription.
                if (event.getProductId().equals("pro_lifetime")) {
                    billingProcessor.purchase(this, event.getProductId());
                } else {
                    billingProcessor.subscribe(this, event.getProductId());
                }
                break;
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Premium is stored first, then ads are turned off and their listeners told, then
        // on_purchased with the product id goes to every bus subscriber, and only then does the
        // dialog show.
        AppPreferences.setPremiumUser(this, true);
        AdManager.getInstance().setAdsDisabled(true);
        AdManager.getInstance().notifyListeners(true);
        EventBus.getDefault().post(new EventBusEntity("on_purchased", productId));
        new PurchaseSuscessfulDialog(this).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
        // Purchase setup waits for this callback rather than starting in onCreate, so it runs only
        // once billing is connected.
        new PurchaseSetupTask(this).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that belong to a billing flow are consumed by the processor and go no further.
        if (billingProcessor != null && billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handed to WorkoutResultRunnable. It is posted, so it runs on a later
        // pass of the main looper after this callback returns.
        if (requestCode == 1) {
            new Handler().post(new WorkoutResultRunnable(this, resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        // An open overlay closes first, topmost first.
        if (exitAppView.isVisibleState()) {
            exitAppView.hideContent();
        } else if (settingView.isVisibleState()) {
            settingView.animateOut();
        } else if (exerciseDetailView.isOpen()) {
            exerciseDetailView.hide();
        } else if (addExerciseView.isOpen()) {
            // Add and edit ask through a discard dialog instead of closing at once.
            addExerciseView.showDiscardDialog();
        } else if (editPlanView.isOpen()) {
            editPlanView.showDiscardDialog();
        } else if (nutritionDetailView.isOpen()) {
            nutritionDetailView.hide();
        } else if (nutritionCategoryView.isOpen()) {
            nutritionCategoryView.hide();
        } else if (tipDetailView.isVisibleState()) {
            tipDetailView.hide();
        } else if (planDetailView.isPlanVisible()) {
            planDetailView.hidePlan();
        } else if (programDetailView.isProgramVisible()) {
            programDetailView.hideProgram();
        } else if (!AppPreferences.getRated(this)) {
            new com.teambook.materialratedialog.MaterialRateDialog(this, new RateDialogListener(this)).show();
        } else if (exitAppView.isReady()) {
            exitAppView.showContent();
        } else {
            finish();
        }
    }
}
