/*
 * Handles the rating dialog opened from WorkoutResultView: the two cancellation results store the
 * rated flag, and every rated result then asks the result screen to finish.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.AppRatingHelper;
import com.teambook.materialratedialog.MaterialRateDialog;

class WorkoutResultRateListener implements MaterialRateDialog.OnRateListener {
    final WorkoutResultView resultView;

    WorkoutResultRateListener(WorkoutResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onRated(String result) {
        // Storing the flag on a cancel makes showRateDialog skip the dialog next time and request
        // finishing directly.
        if (result.equals("feedback_cancelled") || result.equals("rate_market_cancelled")) {
            AppPreferences.setRated(this.resultView.context, true);
        }

        if (this.resultView.listener != null) {
            this.resultView.listener.onFinishRequested();
        }

    }

    @Override
    public void onRatingFinished() {
        // Finishing the rating calls AppRatingHelper.rateApp and stores the flag; unlike onRated,
        // no finish is requested here.
        AppRatingHelper.rateApp(this.resultView.context, null);
        AppPreferences.setRated(this.resultView.context, true);
    }
}
