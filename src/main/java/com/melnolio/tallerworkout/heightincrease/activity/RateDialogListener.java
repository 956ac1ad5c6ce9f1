/*
 * Handles rating-dialog results for MainActivity, and every callback ends by finishing the
 * activity. Each path marks the app as rated, except onRated with the "rate_cancelled" message.
 * onRatingFinished first opens rating through AppRatingHelper.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.AppRatingHelper;

class RateDialogListener implements com.teambook.materialratedialog.MaterialRateDialog.OnRateListener {
    final MainActivity activity;

    RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRated(String message) {
        // The message must be non-null, since equals is called on it.
        if (!message.equals("rate_cancelled")) {
            AppPreferences.setRated(activity, true);
        }
        activity.finish();
    }

    @Override
    public void onRatingFinished() {
        AppRatingHelper.rateApp(activity, null);
        AppPreferences.setRated(activity, true);
        activity.finish();
    }
}
