/*
 * Rating dialog callbacks for the settings view that store the rated flag in preferences and open
 * the app rating flow.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.AppRatingHelper;
import com.teambook.materialratedialog.MaterialRateDialog;

class RateDialogListener implements MaterialRateDialog.OnRateListener {
    final SettingView view;

    RateDialogListener(SettingView view) {
        this.view = view;
    }

    @Override
    public void onRated(String rate) {
        // Any result other than "rate_cancelled" counts as rated; a cancel leaves the stored flag
        // unchanged.
        if (!rate.equals("rate_cancelled")) {
            AppPreferences.setRated(view.context, true);
        }
    }

    @Override
    public void onRatingFinished() {
        // Passes null as the second argument to AppRatingHelper.rateApp, then stores the rated
        // flag.
        AppRatingHelper.rateApp(view.context, null);
        AppPreferences.setRated(view.context, true);
    }
}
