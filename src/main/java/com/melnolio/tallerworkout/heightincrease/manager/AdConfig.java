/*
 * Wraps Firebase Remote Config as a lazily created singleton that supplies ad settings. The
 * constructor turns developer mode off and installs the bundled XML defaults. The getters
 * therefore return those defaults until a fetch started by fetchConfig completes and
 * FetchCompleteListener activates the new values. Each getter catches any exception and returns a
 * fixed fallback instead.
 */
package com.melnolio.tallerworkout.heightincrease.manager;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melnolio.tallerworkout.heightincrease.R;

public class AdConfig {
    /**
     * Singleton
     */
    private static AdConfig instance;
    FirebaseRemoteConfig remoteConfig;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    private AdConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    /**
     * The value is stored as a string and parsed here; "45" gives 45, while a non-numeric string
     * such as "" makes parseInt throw and 30 is returned.
     */
    public int getFullAdsDelayTime() {
        try {
            return Integer.parseInt(remoteConfig.getString("full_ads_delay_time"));
        } catch (Exception e) {
            return 30;
        }
    }

    public boolean isAdsEnabled() {
        try {
            return remoteConfig.getBoolean("ads_enable");
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFullAdsSplashEnabled() {
        try {
            return remoteConfig.getBoolean("full_ads_splash_enable");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The cache expiry is in seconds. It is 0 (always fetch fresh) unless developer mode is
     * off, in which case it is 3600, one hour. The listeners are tied to the activity, so they
     * are dropped when the activity stops.
     */
    public void fetchConfig(Activity activity) {
        long cacheExpiration = 0;
        if (!remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            //1 hours
            cacheExpiration = 3600;
        }

        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(activity, new FetchCompleteListener(this))
                .addOnFailureListener(activity, new FetchFailureListener(this));
    }

    /**
     * The returned string is matched in ProfileFragment.loadAds against "fb" and "admob"; "admob"
     * is also the fallback when reading throws.
     */
    public String getAdNetwork() {
        try {
            return remoteConfig.getString("ads_type");
        } catch (Exception e) {
            return "admob";
        }
    }
}
