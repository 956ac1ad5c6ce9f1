/*
 * Tests of the settings overlay that MainActivity opens from Home. openSettings starts the main
 * screen and taps the settings button. Each test then taps a row and checks what follows through
 * Robolectric shadows: stored AppPreferences, the latest dialog or toast, or the next started
 * activity. The tap helper pops that activity's intent, and chosen unwraps a chooser. The reminder
 * test inspects the daily alarm that starting MainActivity schedules, then fires that alarm's
 * PendingIntent directly with the reminder preference off and then on.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The settings overlay opened from Home, the language and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestCase {

    @Test
    public void switchesSaveMusicAndVoice() {
        Context context = RuntimeEnvironment.getApplication();
        // Voice is preset off so the two switches start in opposite states: music on, voice off.
        AppPreferences.setEnableTts(context, false);
        MainActivity main = openSettings();
        screen(main, "settings");
        Switch music = main.findViewById(R.id.setting_module_switch_one);
        Switch voice = main.findViewById(R.id.setting_module_switch_two);
        assertTrue(music.isChecked());
        assertFalse(voice.isChecked());
        // Tapping the whole row toggles the setting as well as the switch itself does.
        click(main, R.id.setting_module_switch_row_one);
        click(main, R.id.setting_module_switch_row_two);
        assertFalse(AppPreferences.getEnableBackgroundMusic(context));
        assertTrue(AppPreferences.getEnableTts(context));
        music.performClick();
        assertTrue(AppPreferences.getEnableBackgroundMusic(context));
    }

    @Test
    public void pickingALanguageSavesItAndRestartsTheAppInIt() {
        MainActivity main = openSettings();
        String current = AppPreferences.getLanguageCode(main);
        click(main, R.id.setting_module_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcvLanguages);
        settle();
        // Eleven languages, the same codes and order that languageRow uses.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(languageRow(list, current).isChecked());

        // The current language keeps the dialog open; another one restarts the app in it.
        languageRow(list, current).performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Chooses a language other than the current one: "de", or "fr" if the app is already
        // German.
        String other = current.equals("de") ? "fr" : "de";
        languageRow(list, other).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(other, AppPreferences.getLanguageCode(main));
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Building the splash activity from the restart intent shows the saved code is applied to
        // its resource configuration.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        settle();
        assertEquals(other, splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void ttsRowsOpenInstallStoreAndSettings() {
        MainActivity main = openSettings();
        // Each TTS row starts its own intent, and tap pops one started activity per call.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, tap(main, R.id.setting_module_tts_install).getAction());
        Intent store = tap(main, R.id.setting_module_tts_market);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The search query is passed with literal spaces, not URL-encoded.
        assertEquals("market://search?q=text to speech", store.getDataString());
        assertEquals("com.android.settings.TTS_SETTINGS", tap(main, R.id.setting_module_tts_settings).getAction());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity main = openSettings();
        Intent share = chosen(tap(main, R.id.setting_module_share_app));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Try this height workout app", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the store page address built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWritesAnEmail() {
        MainActivity main = openSettings();
        Intent email = chosen(tap(main, R.id.setting_module_feedback_app));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // The recipient is read as the scheme-specific part of the mailto URI.
        assertEquals("contact@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("Suggestions for Height Increase application", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        Intent page = tap(openSettings(), R.id.setting_module_document_app);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://policy.example/document", page.getDataString());
    }

    @Test
    public void rateShowsTheDialogUntilRatedThenThanks() {
        MainActivity main = openSettings();
        // Cancelled: not rated, so the next tap asks again.
        click(main, R.id.setting_module_rate_app);
        button(ShadowDialog.getLatestDialog(), "Cancel").performClick();
        assertFalse(AppPreferences.getRated(main));
        // Cancelling neither records a rating nor opens any page.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.setting_module_rate_app);
        Dialog rate = ShadowDialog.getLatestDialog();
        View rateButton = button(rate, "Rate");
        ((RatingBar) ((ViewGroup) rateButton.getParent().getParent()).getChildAt(1)).setRating(5);
        rateButton.performClick();
        settle();
        assertTrue(AppPreferences.getRated(main));
        // Rating opens the store details page for this package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        click(main, R.id.setting_module_rate_app);
        // Once rated, the tap shows no new dialog, since the latest one is still the earlier
        // dialog, and shows a thank-you toast instead.
        assertEquals(rate, ShadowDialog.getLatestDialog());
        assertEquals("Thank you for rating the app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetProgramsAfterConfirmingGoesBackToDayOne() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ProgramEntity> programs = bundledPrograms(context);
        programs.get(2).setCurrentProgress(5);
        programs.get(2).setExerciseLastDone(4);
        programs.get(2).setTimeLastDone(System.currentTimeMillis());
        // Program 2 is stored as advanced to day 5 before the screen opens, so Home shows "Start
        // day 5".
        AppPreferences.setProgramList(context, programs);
        MainActivity main = openSettings();
        assertShows(main, "Start day 5");

        // Cancel keeps the progress; Reset brings back the bundled programs.
        click(main, R.id.setting_module_reset_program);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(5, (int) AppPreferences.getProgramList(context).get(2).getCurrentProgress());
        click(main, R.id.setting_module_reset_program);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        Gson gson = new Gson();
        // The lists are compared as Gson JSON, so every field of every program must equal the
        // bundled copy.
        assertEquals(gson.toJson(bundledPrograms(context)), gson.toJson(AppPreferences.getProgramList(context)));
        // The in-memory ExerciseRepository is reset too, not only the stored list.
        assertEquals(1, (int) ExerciseRepository.getInstance(context).getPrograms().get(2).getCurrentProgress());
        assertEquals("All programs have been reset.", ShadowToast.getTextOfLatestToast());
        assertShows(main, "Start day 1");
    }

    @Test
    public void dailyAlarmAtFourPostsTheReminderOnlyWhenOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        startMain("female", 15, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Starting MainActivity schedules exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Arrays.asList(16, 0, 0), Arrays.asList(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
        // The trigger falls within the next day, with a minute of slack before the start of the
        // test.
        assertTrue(alarm.getTriggerAtMs() > now - 60000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder flag is written straight into the package-named preferences. With it off,
        // firing the alarm posts nothing.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("reminder", false).commit();
        // Sending the PendingIntent stands for the alarm going off.
        alarm.operation.send();
        settle();
        assertEquals(0, shadowOf(manager).size());

        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("reminder", true).commit();
        alarm.operation.send();
        settle();
        // The reminder is posted under notification id 102.
        Notification notification = shadowOf(manager).getNotification(102);
        String channel = context.getString(R.string.default_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        // The channel the notification names has been created.
        assertEquals(channel, manager.getNotificationChannel(channel).getId());
        assertEquals(R.layout.custom_notification_view, notification.contentView.getLayoutId());
        assertEquals(R.drawable.ic_notify_icon, notification.getSmallIcon().getResId());
        PendingIntent open = notification.contentIntent;
        assertTrue(shadowOf(open).isActivityIntent());
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    private static MainActivity openSettings() {
        MainActivity main = startMain("male", 20, 2);
        click(main, R.id.settingsButton);
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_view).getVisibility());
        return main;
    }

    /** Taps a settings row and returns the activity it started. */
    private static Intent tap(MainActivity main, int id) {
        click(main, id);
        // Robolectric removes the intent from its queue as it reads it, and gives null when
        // nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The intent offered in a chooser. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real intent travels inside the chooser under EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Button button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text contained in a view, ignoring case, so the last match is
        // taken to get the button rather than an earlier view containing the same words.
        return (Button) found.get(found.size() - 1);
    }

    private static RadioButton languageRow(RecyclerView list, String code) {
        // Assumes rows follow this fixed code order; an unlisted code gives position -1.
        int position = Arrays.asList("en", "de", "es", "fr", "hi", "it", "ja", "ko", "pt", "ru", "vi").indexOf(code);
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_language_radio);
    }
}
