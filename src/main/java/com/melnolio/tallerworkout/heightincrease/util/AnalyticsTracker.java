/*
 * Wraps FirebaseAnalytics in a lazily created singleton, so every caller logs events through one
 * shared instance.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    private FirebaseAnalytics analytics;

    private AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that racing first calls build only one tracker; the context from the first
     * call is kept, and later contexts are ignored.
     */
    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    public void logEvent(String eventName, Bundle params) {
        analytics.logEvent(eventName, params);
    }
}
