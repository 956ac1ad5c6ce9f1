/*
 * Shows toasts through one shared static Toast, cancelling the previous one before showing a new
 * message, so toasts replace each other instead of queueing.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private static Toast toast;

    /**
     * The long and short variants differ only in the duration passed to makeText.
     */
    public static void showLongToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        } else {
            toast = new Toast(context);
        }

        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        } else {
            toast = new Toast(context);
        }

        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
