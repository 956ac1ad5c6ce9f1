/*
 * Drives a first launch from end to end under Robolectric: SplashActivity's onboarding pages, then
 * the privacy dialog, then the gender, age and height intro pages. Each step is checked against
 * what AppPreferences stored and captured with screen(). The intent the splash starts is used to
 * build MainActivity, whose five tabs are clicked in turn and checked as selected. A second
 * SplashActivity, built in the same test so the first run's preferences still hold, must skip
 * onboarding and start MainActivity again.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: a new user runs the launcher through onboarding and the profile intro into the five
 * tabs. Run alone (README) it is the app's start command; each screen is saved to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void newUserGoesThroughOnboardingAndIntroIntoMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // The program list is already stored once the splash has settled, before the user has made
        // any choice.
        assertFalse(AppPreferences.getProgramList(splash).isEmpty());
        screen(splash, "1-onboarding");

        click(splash, R.id.skip_text);
        screen(splash, "2-onboarding-last");
        assertEquals("Get started", text(splash, R.id.start_button));
        click(splash, R.id.start_button);
        // The privacy dialog only confirms after its accept checkbox is ticked, so the checkbox is
        // clicked first.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.ckbAccept).performClick();
        privacy.findViewById(R.id.btnConfirm).performClick();
        settle();
        assertTrue(AppPreferences.getAcceptPrivacy(splash));
        screen(splash, "3-intro-gender");

        click(splash, R.id.female_icon);
        click(splash, R.id.next_button);
        ((NumberPickerView) splash.findViewById(R.id.age_wheel_picker)).setValue(15 - 13);
        screen(splash, "4-intro-age");
        click(splash, R.id.next_button);
        ((NumberPickerView) splash.findViewById(R.id.height_wheel_picker)).setValue(160 - 30);
        ((NumberPickerView) splash.findViewById(R.id.decimal_wheel_picker)).setValue(5);
        screen(splash, "5-intro-height");
        click(splash, R.id.next_button);
        assertEquals("female", AppPreferences.getGender(splash));
        assertEquals(15, AppPreferences.getYearOld(splash));
        assertEquals(160.5f, AppPreferences.getHeight(splash), 0.01f);
        assertEquals(0, AppPreferences.getMainProgram(splash));

        // Robolectric records a started activity but does not launch it, so MainActivity is built
        // here from the intent the splash started.
        Intent next = waitForStartedActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        String[] tabs = {"home", "discover", "dashboard", "profile", "premium"};
        int[] ids = {R.id.tab_home, R.id.tab_discover, R.id.tab_dashboard, R.id.tab_profile, R.id.tab_premium};
        for (int i = 0; i < tabs.length; i++) {
            click(main, ids[i]);
            assertTrue(main.findViewById(ids[i]).isSelected());
            // Tab screens are numbered on from the five intro screens, 6-main-home through
            // 10-main-premium.
            screen(main, (6 + i) + "-main-" + tabs[i]);
        }
        click(main, R.id.tab_home);
        assertShows(main, "Women Beginner");
        assertShows(main, "84 days left");

        // A second launch goes straight on to MainActivity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The onboarding view is hidden because the first run's saved answers are still in the
        // preferences.
        assertEquals(View.GONE, again.findViewById(R.id.onboarding_view).getVisibility());
        assertEquals(MainActivity.class.getName(), waitForStartedActivity(again).getComponent().getClassName());
    }
}
