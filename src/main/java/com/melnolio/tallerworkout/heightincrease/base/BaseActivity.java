/*
 * Base for activities that applies the saved language before any resources load and runs the
 * window full screen. attachBaseContext passes the incoming context through applyLocale, so
 * strings the subclass loads resolve in the locale read from AppPreferences. onCreate then sets
 * the fullscreen and immersive flags. Subclasses must supply onClick, because the class declares
 * View.OnClickListener but does not implement it.
 */
package com.melnolio.tallerworkout.heightincrease.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale must be changed here, before super attaches the context, because resources
        // resolved later read this configuration.
        newBase = applyLocale(newBase);
        super.attachBaseContext(newBase);
    }

    private Context applyLocale(Context context) {
        Context result = context;
        Locale locale;
        Resources resources = result.getResources();
        Configuration configuration = resources.getConfiguration();
        // The stored code becomes a bare language tag with no country, so "en" gives new
        // Locale("en").
        locale = new Locale(AppPreferences.getLanguageCode(context));
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        resources = context.getResources();
        configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
    }

    private void setFullScreen() {
        // FLAG_FULLSCREEN hides the status bar. The system UI flags below let the layout draw
        // under it and keep it hidden in immersive mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

}
