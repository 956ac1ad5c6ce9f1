/*
 * A full-screen settings panel that slides in from the right and out horizontally, switching
 * between INVISIBLE and VISIBLE. Construction inflates the layout into this view and routes clicks
 * from eleven rows and links to onClick. onClick dispatches on view identity to preference
 * toggles, a reset confirmation dialog, text-to-speech intents, a language dialog, share, rating,
 * feedback and a document link. refreshSwitches sets both switches from AppPreferences. The
 * context must be an Activity on the language path, because setLocale casts it in order to finish
 * the current screen.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ChangeLanguageDialog;
import com.teambook.materialratedialog.MaterialRateDialog;

/**
 * Acts as its own click listener, so a single onClick serves every row, while the two switches get
 * separate change listeners.
 */
public class SettingView extends LinearLayout implements View.OnClickListener {
    /**
     * Package-visible with no private modifier, so other classes in this package can read it; it
     * holds the constructor's context.
     */
    Context context;
    private View rootView;
    private LinearLayout firstSwitchRow;
    private Switch firstSwitch;
    private LinearLayout secondSwitchRow;
    private Switch secondSwitch;
    private TextView languageView;
    private TextView ttsInstallView;
    private TextView ttsMarketView;
    private TextView ttsSettingsView;
    private TextView shareView;
    private TextView rateView;
    private TextView feedbackView;
    private TextView documentView;
    private Toolbar toolbar;
    private ScrollView scrollView;
    private TextView clearDataView;

    /**
     * Used when the view is created from code; attrs reaches initViews as null.
     */
    public SettingView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    /**
     * Sets both switches from stored preferences; setChecked fires a switch's change listener only
     * when its checked state actually changes.
     */
    final void refreshSwitches() {
        firstSwitch.setChecked(AppPreferences.getEnableBackgroundMusic(context));
        secondSwitch.setChecked(AppPreferences.getEnableTts(context));
    }

    /**
     * Compares against the stored code, so lang must not be null. A different code is written to
     * preferences before the splash activity starts, so that the restarted screens read it; the
     * same code only shows a toast. Example: stored "en", selected "fr" restarts the app, while
     * selected "en" shows the already-current message.
     */
    final void setLocale(String lang) {
        if (!lang.equals(AppPreferences.getLanguageCode(context))) {
            // Restart from the splash screen so the new language is applied everywhere
            ((Activity) context).finish();
            Intent intent = new Intent(context, SplashActivity.class);
            // CLEAR_TOP removes any activities above an existing splash instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppPreferences.setLanguageCode(context, lang);
            context.startActivity(intent);
        } else {
            Toast
                    .makeText(context, context.getResources().getString(R.string.app_language_current_message), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Slides in over 300 ms only from INVISIBLE; a view that is VISIBLE or GONE is left untouched,
     * so repeated calls do not restart the animation.
     */
    public void animateIn() {
        if (getVisibility() == INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(
                    this, InterpolatorFactory.create(context),
                    300L,
                    new SettingAnimationListener(this)
            );
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the row sets the switch to the opposite of the stored value, not of the switch's
        // own state; the switch's change listener then receives the new state.
        if (view == firstSwitchRow) {
            if (AppPreferences.getEnableBackgroundMusic(context)) {
                firstSwitch.setChecked(false);
            } else {
                firstSwitch.setChecked(true);
            }
        } else if (view == secondSwitchRow) {
            // The TTS row writes the preference first and only then updates the switch, so
            // TtsSwitchListener fires while storage already holds the new value.
            if (AppPreferences.getEnableTts(context)) {
                AppPreferences.setEnableTts(context, false);
                secondSwitch.setChecked(false);
            } else {
                AppPreferences.setEnableTts(context, true);
                secondSwitch.setChecked(true);
            }
        } else if (view == clearDataView) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(context.getString(R.string.app_reset_program_title));
            alertDialogBuilder.setMessage(context.getResources().getString(R.string.app_reset_program_content));

            // The reset action sits on the dialog's negative button and the dismiss action on the
            // positive one; both listeners hold this view.
            alertDialogBuilder.setNegativeButton(context.getString(R.string.app_reset_program_agree_button),
                    new ResetProgramListener(this));

            alertDialogBuilder.setPositiveButton(context.getString(R.string.dialog_negative_default),
                    new DismissDialogListener(this));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (view == ttsInstallView) {
            // Asks a TTS engine to install its voice data; if no activity handles the action, the
            // error is only logged.
            try {
                Intent installIntent = new Intent();
                installIntent.setAction(android.speech.tts.TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                context.startActivity(installIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (view == ttsMarketView) {
            // Tries a store search through the market scheme first, and retries with the web store
            // address if no activity handles that scheme.
            try {
                context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=text to speech")));
            } catch (android.content.ActivityNotFoundException ex) {
                // No market app installed, fall back to the web store
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/search?q=text to speech")));
            }
        } else if (view == ttsSettingsView) {
            try {
                Intent intent = new Intent();
                // Plain action string for the system TTS settings screen; if no activity matches
                // it, the exception is logged and nothing opens.
                intent.setAction("com.android.settings.TTS_SETTINGS");
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (view == languageView) {
            // The dialog reports the chosen language to LanguageSelectListener, which holds this
            // view.
            ChangeLanguageDialog languageDialog = new ChangeLanguageDialog(context);
            languageDialog.setOnLanguageSelectedListener(new LanguageSelectListener(this));
            languageDialog.show();
        } else if (view == shareView) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_share_title));
            // The shared link is the store page built from this app's own package name, so it
            // follows the installed package.
            String shareBody = "https://play.google.com/store/apps/details?id="
                    + context.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sendIntent, "Share using"));
        } else if (view == rateView) {
            // The rate dialog appears only while the rated flag is false; after that a thank-you
            // toast is shown instead.
            if (!AppPreferences.getRated(context)) {
                MaterialRateDialog materialRatingDialog = new MaterialRateDialog(context,
                        new RateDialogListener(this));
                materialRatingDialog.show();
            } else {
                Toast.makeText(context, R.string.app_setting_view_thankyou_rate_app, Toast.LENGTH_SHORT).show();
            }
        } else if (view == feedbackView) {
            // A mailto URI with ACTION_SENDTO limits the chooser to email apps, with the subject
            // and body prefilled.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto",
                            "contact@mail.example",
                            null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Suggestions for Height Increase application");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Body text here");
            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } else if (view == documentView) {
            // Any exception while opening the document page is logged and swallowed.
            try {
                Intent documentIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/document"));
                context.startActivity(documentIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Slides out over 300 ms only when VISIBLE; SettingHideListener, which holds this view,
     * receives the animation's callbacks.
     */
    public void animateOut() {
        if (getVisibility() == VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(
                    this, InterpolatorFactory.create(context),
                    300L,
                    new SettingHideListener(this));
        }
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both report false.
     */
    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so rootView is the view itself.
        rootView = inflater.inflate(R.layout.view_setting_module,
                this);
        toolbar = rootView.findViewById(R.id.toolbar_setting_module);
        firstSwitchRow = rootView.findViewById(R.id.setting_module_switch_row_one);
        firstSwitch = rootView.findViewById(R.id.setting_module_switch_one);
        secondSwitchRow = rootView.findViewById(R.id.setting_module_switch_row_two);
        secondSwitch = rootView.findViewById(R.id.setting_module_switch_two);
        languageView = rootView.findViewById(R.id.setting_module_language);
        ttsInstallView = rootView.findViewById(R.id.setting_module_tts_install);
        ttsMarketView = rootView.findViewById(R.id.setting_module_tts_market);
        ttsSettingsView = rootView.findViewById(R.id.setting_module_tts_settings);
        shareView = rootView.findViewById(R.id.setting_module_share_app);
        rateView = rootView.findViewById(R.id.setting_module_rate_app);
        feedbackView = rootView.findViewById(R.id.setting_module_feedback_app);
        documentView = rootView.findViewById(R.id.setting_module_document_app);
        scrollView = rootView.findViewById(R.id.scroll_measure_main);
        clearDataView = rootView.findViewById(R.id.setting_module_reset_program);

        // The toolbar's navigation button is handled by ToolbarBackListener rather than by
        // onClick.
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        rootView.setOnTouchListener(new SettingTouchListener(this));
        // Each of these rows and links reports to this class's onClick, which tells them apart by
        // reference.
        firstSwitchRow.setOnClickListener(this);
        secondSwitchRow.setOnClickListener(this);
        languageView.setOnClickListener(this);
        ttsInstallView.setOnClickListener(this);
        ttsMarketView.setOnClickListener(this);
        ttsSettingsView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        rateView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        documentView.setOnClickListener(this);
        clearDataView.setOnClickListener(this);
        // These change listeners also fire when onClick or refreshSwitches change a switch's
        // checked state.
        firstSwitch.setOnCheckedChangeListener(new BackgroundMusicSwitchListener(this));
        secondSwitch.setOnCheckedChangeListener(new TtsSwitchListener(this));
    }
}
