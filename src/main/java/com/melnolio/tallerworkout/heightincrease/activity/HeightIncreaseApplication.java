/*
 * Applies the saved language to the base context's resources before that context is attached, then
 * starts the Audience Network ads SDK once the application is created. Because attachBaseContext
 * runs before onCreate, the locale is in place before the ads SDK starts.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

import java.util.Locale;

public class HeightIncreaseApplication extends MultiDexApplication {

    /**
     * Builds a Locale from the stored language code and writes it into the resource configuration.
     * The context is changed in place, and the method returns the same object it was given.
     */
    private Context applyLocale(Context context) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale loc = new Locale(AppPreferences.getLanguageCode(context));
        conf.setLocale(loc);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(loc);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Called before the context is handed to super, so the resources are already set to the
        // locale when the base context is attached.
        applyLocale(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
