/*
 * Checks the Premium tab, the purchase flow, the premium state the app settles on at start, the
 * sale-off offer, the ads and the steps of leaving the app, all through MainActivity under
 * Robolectric. Purchases go through StoreBilling, a billing service bound before launch that lists
 * prices and answers a buy request with a purchase intent that the test hands back to
 * onActivityResult. Ad timing is driven by reading and rewriting AdManager's private fields, so no
 * real waiting is needed. The open count and the rated and premium flags are set in AppPreferences
 * before a start to choose which branch the app takes.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.PurchaseSuscessfulDialog;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The Premium tab, the purchase, the premium state at start, the ads and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends AppTestCase {

    @Test
    public void freeUserSeesNoPricesAndCannotBuy() {
        MainActivity main = startMain("female", 15, 0);
        // The first open brings no sale-off offer.
        assertNull(main.findViewById(R.id.buy_button));
        click(main, R.id.tab_premium);
        assertEquals("--", text(main, R.id.month_price_text));
        assertEquals("--", text(main, R.id.lifetime_price_text));
        screen(main, "premium-free");
        click(main, R.id.month_card);
        click(main, R.id.lifetime_card);
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertFalse(AppPreferences.getPremiumUser(main));
        assertFalse(AdManager.getInstance().isAdsDisabled());
    }

    @Test
    public void paidPurchaseTurnsPremiumAndDropsTheAds() {
        // Binding must happen before the activity starts, so the price query at launch reaches
        // this service.
        StoreBilling store = new StoreBilling();
        bindBilling(store);
        MainActivity main = startMain("female", 15, 0);
        assertShows(main, "admob-native-standin");
        click(main, R.id.tab_premium);
        // Prices come from the micros in getSkuDetails: 4100000 gives "4.1$", and the year's 30$
        // over 12 months gives "Just 2.5$/month".
        assertEquals("4.1$", text(main, R.id.month_price_text));
        assertEquals("10$", text(main, R.id.month_price_original_text));
        assertEquals("30$", text(main, R.id.year_price_text));
        assertEquals("100$", text(main, R.id.year_discount_text));
        assertEquals("Just 2.5$/month", text(main, R.id.year_month_text));
        assertEquals("50$", text(main, R.id.lifetime_price_text));
        assertEquals("100$", text(main, R.id.lifetime_price_original_text));
        assertTrue((((TextView) main.findViewById(R.id.lifetime_price_original_text)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        screen(main, "premium-prices");

        // The month card buys a subscription ("subs") and the lifetime card an in-app product
        // ("inapp"), recorded by getBuyIntent.
        click(main, R.id.month_card);
        assertEquals("subs", store.type);
        click(main, R.id.lifetime_card);
        assertEquals("inapp", store.type);
        ShadowActivity.IntentSenderRequest buy = shadowOf(main).getLastIntentSenderRequest();
        // The purchase screen's result is delivered by calling the protected onActivityResult
        // through reflection, with the request code the app used and the answer the store built.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, buy.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, store.answer));
        settle();
        assertTrue(AppPreferences.getPremiumUser(main));
        assertTrue(AdManager.getInstance().isAdsDisabled());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PurchaseSuscessfulDialog);
        assertEquals("Yours for life", text(main, R.id.lifetime_price_text));
        assertFalse(main.findViewById(R.id.lifetime_card).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.admob_ad_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ad_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.admob_view).getVisibility());
    }

    @Test
    public void startTurnsAStalePremiumUserFreeAndOffersTheSaleOnEveryOtherOpen() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored premium flag is true but the billing service owns nothing, so the start
        // resets the user to free.
        AppPreferences.setPremiumUser(app, true);
        // The app was opened once before: this is the second open.
        AppPreferences.incrementOpenCount(app);
        MainActivity main = startMain("female", 15, 0);
        assertFalse(AppPreferences.getPremiumUser(main));
        assertTrue(main.findViewById(R.id.buy_button).isShown());
        screen(main, "premium-sale-off");
        // That screen closes with the offer up; the fourth open offers the sale again
        main.finish();
        AppPreferences.incrementOpenCount(app);
        main = startMain("female", 15, 0);
        assertTrue(main.findViewById(R.id.buy_button).isShown());
        click(main, R.id.buy_button);
        assertTrue(main.findViewById(R.id.tab_premium).isSelected());
        assertNull(main.findViewById(R.id.buy_button));
    }

    @Test
    public void backClosesTheSaleOffOfferAndNothingElse() {
        // One increment makes this start the second open, so the offer is up before back is
        // pressed.
        AppPreferences.incrementOpenCount(RuntimeEnvironment.getApplication());
        MainActivity main = startMain("female", 15, 0);
        assertTrue(main.findViewById(R.id.buy_button).isShown());
        pressBack(main);
        assertNull(main.findViewById(R.id.buy_button));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.findViewById(R.id.exit_app_view).isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void premiumUserGetsNoAdsNorOfferNorLockedDays() {
        Context app = RuntimeEnvironment.getApplication();
        // An even open and a rated user would otherwise bring the sale offer and, on back, the
        // exit panel, so their absence here comes from premium alone.
        AppPreferences.incrementOpenCount(app);
        AppPreferences.setRated(app, true);
        MainActivity main = startPremiumMain();
        // A last show time of 0 means no interstitial was shown at start.
        assertEquals(0L, (long) ReflectionHelpers.getField(AdManager.getInstance(), "lastShowTime"));
        assertNull(main.findViewById(R.id.buy_button));
        assertEquals(View.GONE, main.findViewById(R.id.purchaseBanner).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.admob_ad_view)).getChildCount());
        click(main, R.id.tab_premium);
        assertEquals("N/A", text(main, R.id.month_price_text));
        assertEquals("Yours for life", text(main, R.id.lifetime_price_text));
        assertFalse(main.findViewById(R.id.lifetime_card).isEnabled());

        // Days from the eighth on are open to premium users: no choice of premium or rewarded ad.
        ArrayList<ProgramEntity> programs = AppPreferences.getProgramList(main);
        programs.get(0).setCurrentProgress(8);
        AppPreferences.setProgramList(main, programs);
        ExerciseRepository.getInstance(main).reloadPrograms(main);
        click(main, R.id.tab_home);
        click(main, R.id.startButton);
        click(main, R.id.actionButton);
        // The action button starts the day at once, with day id 7, instead of asking for premium
        // or a rewarded ad.
        assertEquals(7, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("day_id", -1));
        main.onBackPressed();
        settle();
        // The second back finishes the activity directly: the user is rated and premium, so
        // neither the rating dialog nor the exit panel comes first.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialsShowBehindTheOverlayAtStartThenKeepTheirInterval() throws InterruptedException {
        // Animations take their own time, so the overlay is seen while it fades.
        ShadowChoreographer.setPaused(true);
        // Accepting privacy lets the splash go on to ads and the main screen.
        AppPreferences.setAcceptPrivacy(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoadingView overlay = null;
        // Up to 100 rounds of 50 ms of looper time plus 20 ms of real sleep, since the overlay
        // appears only after work off the main thread; it is read from LoadingView's static
        // instance.
        for (int i = 0; i < 100 && (overlay == null || overlay.getParent() == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            overlay = ReflectionHelpers.getStaticField(LoadingView.class, "instance");
        }
        // The overlay belongs to the splash window, so the interstitial at start is shown behind
        // it.
        assertSame(splash.getWindow().getDecorView(), overlay.getRootView());
        // MainActivity is built from the intent the splash started; at that point the overlay has
        // been removed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStartedActivity(splash)).setup().get();
        assertNull(overlay.getParent());
        settle();

        click(main, R.id.tab_discover);
        // One interval passes, so this back shows an ad; the next back, with no time moved, does
        // not; after another interval an ad shows again.
        thirtySecondsPass();
        assertTrue(backShowsAd(main));
        assertFalse(backShowsAd(main));
        thirtySecondsPass();
        assertTrue(backShowsAd(main));
    }

    @Test
    public void backAsksForARatingUntilRatedThenShowsTheExitPanel() {
        MainActivity main = startMain("female", 15, 0);
        // Canceling the rating dialog leaves the user unrated and still finishes the activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        settle();
        assertFalse(AppPreferences.getRated(main));
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The rating dialog's content is reached by child position: the bar is the second child
        // and the confirming button is the second child of the third.
        ViewGroup content = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
        ((RatingBar) content.getChildAt(1)).setRating(5);
        ((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
        assertTrue(AppPreferences.getRated(main));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://"));
        assertTrue(main.isFinishing());

        // Once rated, back shows the exit panel with a native ad instead, and only its close
        // button finishes.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.onBackPressed();
        settle();
        assertTrue(main.findViewById(R.id.exit_app_view).isShown());
        assertShows(main, "admob-native-standin");
        screen(main, "exit-panel");
        click(main, R.id.closeButton);
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineNoAdCardShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so every ad card is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startMain("female", 15, 0);
        // Each row holds a tab and the two ad containers that must be gone on it.
        int[][] tabsAndAdCards = {{R.id.tab_home, R.id.admob_ad_view, R.id.facebookAdLayout},
                {R.id.tab_dashboard, R.id.an_native_container, R.id.fb_native_ad},
                {R.id.tab_profile, R.id.admob_view, R.id.fb_ad_container}};
        for (int[] tab : tabsAndAdCards) {
            click(main, tab[0]);
            assertEquals(View.GONE, main.findViewById(tab[1]).getVisibility());
            assertEquals(View.GONE, main.findViewById(tab[2]).getVisibility());
        }
    }

    /** The interval runs on the wall clock: the last ad is moved back by full_ads_delay_time. */
    private static void thirtySecondsPass() {
        AdManager ads = AdManager.getInstance();
        // Moving the last show time back by 30000 ms has the effect of 30 seconds passing on the
        // wall clock.
        ReflectionHelpers.setField(ads, "lastShowTime", (long) ReflectionHelpers.getField(ads, "lastShowTime") - 30000);
    }

    /** Opens the protein category and goes back; true when an interstitial was shown on the way. */
    private static boolean backShowsAd(MainActivity main) {
        click(main, R.id.nutrition_protein);
        // The ad is read from AdManager's private field and must be loaded before back.
        InterstitialAd ad = ReflectionHelpers.getField(AdManager.getInstance(), "interstitialAd");
        assertTrue(ad.isLoaded());
        main.onBackPressed();
        // Read before settle: an ad shown on back is no longer loaded, which is how a shown ad is
        // told apart.
        boolean shown = !ad.isLoaded();
        settle();
        assertFalse(main.findViewById(R.id.nutrition_category_view).isShown());
        return shown;
    }

    /** The Play billing service of a user who owns nothing yet: it lists prices and sells. */
    private static class StoreBilling extends PaidBilling {
        Intent answer;
        String type;

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // The paid service owns lifetime only among in-app products: asked for none, it lists none.
            return super.getPurchases(apiVersion, packageName, "none", continuationToken);
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                // Prices are in micros: pro_month 4.1 USD, pro_year 30 USD, and every other sku 50
                // USD.
                long micros = sku.equals("pro_month") ? 4100000 : sku.equals("pro_year") ? 30000000 : 50000000;
                details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price_currency_code\":\"USD\",\"price_amount_micros\":" + micros + "}");
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            // The type is kept so the tests can tell which card started the purchase.
            this.type = type;
            // What the store's purchase screen answers once the user has paid.
            answer = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.2\",\"packageName\":\"" + packageName
                    + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":2,\"purchaseState\":0,\"developerPayload\":\""
                    + developerPayload + "\",\"purchaseToken\":\"token\"}").putExtra("INAPP_DATA_SIGNATURE", "");
            Bundle bundle = new Bundle();
            // The pending intent wraps the answer, so the app's intent-sender request can be read
            // back and the answer fed to onActivityResult.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, answer, 0));
            return bundle;
        }
    }
}
