package com.melnolio.tallerworkout.heightincrease.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page: the market app when there is one, else the web page.
 */
public class AppRatingHelper {

    /**
     * A null package rates this app.
     */
    public static void rateApp(Context context, String packageName) {
        openStorePage(context, packageName == null ? context.getPackageName() : packageName);
    }

    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
