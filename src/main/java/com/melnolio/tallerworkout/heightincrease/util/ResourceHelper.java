/*
 * Looks up a drawable's resource id by name in the app's own package; getIdentifier returns 0 when
 * no drawable has that name.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceHelper {

    public static int getDrawableId(Context context, String name) {
        Resources resources = context.getResources();
        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }
}
