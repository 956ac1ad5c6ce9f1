/*
 * Base class for Robolectric tests that drive the app on a 360x640 dp xhdpi screen. A content
 * server starts once per test class, and before each test the static singletons are reset by
 * reflection so no state carries over. Helpers act and then call settle, which alternately
 * advances the main looper's clock and sleeps so that work on other threads can post back.
 * startMain writes a returning user's preferences, runs the splash and builds the MainActivity it
 * starts. Screenshots, a view-tree text search, RecyclerView rows and a stub billing service
 * complete the set.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.PremiumSaleOffView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/**
 * Shared steps of the tests: the content-server stand-in up, the main looper run until the app's
 * background work is done, taps and screenshots.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    @BeforeClass
    public static void startContentServer() throws IOException {
        ContentServer.start();
    }

    /** Each test is a new run of the app: its singletons start anew. */
    @Before
    public void newAppProcess() {
        // Each name must match a static field of that class exactly, or ReflectionHelpers fails
        // the test; renaming such a field means changing it here too.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ExerciseRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(VideoCacheManager.class, "cacheServer", null);
        ReflectionHelpers.setStaticField(PremiumSaleOffView.class, "instance", null);
        ReflectionHelpers.setStaticField(LoadingView.class, "instance", null);
    }

    /** Runs the main looper, with pauses for the AsyncTasks and downloads the app starts. */
    protected static void settle() {
        // Twenty rounds. Each moves the main looper's clock 400 ms forward and runs what became
        // due, then sleeps 20 ms of real time so background threads can post results. In all that
        // is about 8 s of looper time and 0.4 s of real time.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without rethrowing, and the final idle is
                // skipped.
                return;
            }
        }
        // Runs whatever the last sleep let other threads post, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the id in the message when the activity has no such view, then clicks and
     * settles.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        settle();
    }

    /** A back key press and release, as the device sends them. */
    protected static void pressBack(Activity activity) {
        // Both events are sent because an activity acts on back at the key-up that follows a
        // tracked key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * A returning user who chose the given profile opens the app: the splash runs and hands on to
     * MainActivity, which is returned set up.
     */
    protected static MainActivity startMain(String gender, int age, int mainProgram) {
        // The preferences are written before the splash is built so they are in place while its
        // lifecycle runs.
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setAcceptPrivacy(context, true);
        AppPreferences.setGender(context, gender);
        AppPreferences.setYearOld(context, age);
        AppPreferences.setMainProgram(context, mainProgram);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Robolectric does not follow startActivity on its own, so the intent the splash started
        // is used to build MainActivity here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStartedActivity(splash)).setup().get();
        settle();
        return main;
    }

    protected static Intent waitForStartedActivity(Activity activity) {
        // Polls up to 50 times and settles between polls, up to about 400 s of looper time;
        // getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle();
        }
        throw new AssertionError("no activity started");
    }

    /** Fails unless a shown text view holds the text. */
    protected static void assertShows(Activity activity, String text) {
        if (!shows(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("not shown: " + text);
        }
    }

    /**
     * Depth-first search that prunes any subtree that is not shown, since isShown is false when
     * the view or an ancestor is hidden. It matches a substring of a TextView's text, so buttons
     * and edit texts count too.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Saves what the window shows to target/screens/NAME.png. */
    protected static void screen(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        // The decor must already have a size, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory of the test run; the mkdirs result is ignored because
        // the folder may already exist.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write fails the test instead of passing silently.
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row shown at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // Settles first so the list has laid out and bound the row; a row off screen has no holder
        // and fails the assertion.
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The programs as the app ships them in its encrypted asset. */
    protected static ArrayList<ProgramEntity> bundledPrograms(Context context) {
        // Decrypts the bundled asset with the app's own reader and parses it with Gson, so tests
        // compare against the same data the app loads.
        return new Gson().fromJson(EncryptedAssetReader.readEncryptedAsset(context, "programs/programs.json"),
                new TypeToken<ArrayList<ProgramEntity>>() { }.getType());
    }

    /** A user who owns the lifetime product opens the app. */
    protected static MainActivity startPremiumMain() {
        // The stub is bound before startMain so the binding is in place while the app starts; the
        // assertion then checks that the premium flag ended up set.
        bindBilling(new PaidBilling());
        MainActivity main = startMain("female", 15, 0);
        assertTrue(AppPreferences.getPremiumUser(main));
        return main;
    }

    /** Makes the given service answer as the Play billing service: test code alone does this. */
    protected static void bindBilling(IInAppBillingService.Stub service) {
        // Registers the Play billing component with the shadow package manager, adds an intent
        // filter for the bind action, and has the shadow application hand this stub to any
        // bindService with that intent.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, service);
    }

    /** The Play billing service of a user who owns the lifetime product. */
    protected static class PaidBilling extends IInAppBillingService.Stub {
        /**
         * Only the inapp type reports a purchase: one pro_lifetime item with its purchase JSON and
         * an empty signature. Any other type gets response code 0 and three empty lists.
         */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            // 0 is the billing API's OK response code.
            bundle.putInt("RESPONSE_CODE", 0);
            ArrayList<String> items = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            if (type.equals("inapp")) {
                items.add("pro_lifetime");
                data.add("{\"orderId\":\"GPA.1\",\"packageName\":\"" + packageName + "\",\"productId\":\"pro_lifetime\","
                        + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token\"}");
                signatures.add("");
            }
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Returns 0, so billing is reported as supported for every type.
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            // Empty bundles here and in the other methods mean no product details, buy intents or
            // history come back.
            return new Bundle();
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return new Bundle();
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return 0;
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
            return new Bundle();
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
            return new Bundle();
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
            return new Bundle();
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            return 0;
        }
    }
}
