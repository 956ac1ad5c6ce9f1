package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;

import com.melnolio.tallerworkout.heightincrease.utils.ScreenUtils;

/**
 * Despite the name, gives the pixel distances the slide animations move views by: the screen
 * width for full-screen views sliding sideways, the screen height for panels sliding up or down.
 */
public class InterpolatorFactory {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int create(Context context) {
        return getScreenWidth(context);
    }

    public static int getInterpolator(Context context) {
        return getScreenWidth(context);
    }

    public static int getEnterOffset(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /**
     * Used both sideways (intro pages) and downwards (quick detail panel), so the larger side.
     */
    public static int getExitOffset(Context context) {
        return Math.max(getScreenWidth(context), ScreenUtils.getScreenHeight(context));
    }
}
