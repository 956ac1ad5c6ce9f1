/*
 * Re-checks purchases off the UI thread for the main screen, then updates it. doInBackground
 * records whether billing is available and reloads owned purchases. It stores the user as premium
 * with ads off if pro_month, pro_year or pro_lifetime is owned, and as free with ads on otherwise.
 * It returns false with nothing changed when billing is missing, uninitialised or the reload
 * fails. onPostExecute loads the exit view's native ad when ads are on, broadcasts the processor
 * through EventBus on success, and may offer the sale view.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.os.AsyncTask;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.PremiumSaleOffView;

class PurchaseSetupTask extends AsyncTask<Void, Void, Boolean> {
    final MainActivity activity;
    PurchaseSetupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        activity.billingReady = com.anjlab.android.iab.v3.BillingProcessor.isIabServiceAvailable(activity);
        // The checks short-circuit, so isInitialized and the reload run only when a processor
        // exists and billing is ready.
        if (activity.billingProcessor == null || !activity.billingReady || !activity.billingProcessor.isInitialized()
                || !activity.billingProcessor.loadOwnedPurchasesFromGoogle()) {
            return false;
        }
        boolean isPurchased = activity.billingProcessor.isSubscribed("pro_month");
        if (!isPurchased) {
            isPurchased = activity.billingProcessor.isSubscribed("pro_year");
            if (!isPurchased) {
                // Lifetime goes through isPurchased rather than isSubscribed, unlike the two subscription
                // checks.
                isPurchased = activity.billingProcessor.isPurchased("pro_lifetime");
                if (!isPurchased) {
                    AdManager.getInstance().setAdsDisabled(false);
                    AppPreferences.setPremiumUser(activity, false);
                } else {
                    AdManager.getInstance().setAdsDisabled(true);
                    AppPreferences.setPremiumUser(activity, true);
                }
            } else {
                AdManager.getInstance().setAdsDisabled(true);
                AppPreferences.setPremiumUser(activity, true);
            }
        } else {
            AdManager.getInstance().setAdsDisabled(true);
            AppPreferences.setPremiumUser(activity, true);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // On a false result this reads whatever ad flag was set before the task ran.
        if (!AdManager.getInstance().isAdsDisabled()) {
            activity.exitAppView.loadNativeAd();
        }
        if (result == true) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEntity("on_setup_purchase", activity.billingProcessor));
        }

        // Example: with ads on, an open count of 4 shows the sale view and 5 skips it; any
        // exception from the view is only logged.
        if (!AdManager.getInstance().isAdsDisabled() && (AppPreferences.getNumOpenApp(activity) % 2 == 0)) {
            try {
                PremiumSaleOffView premiumSaleOffView = PremiumSaleOffView.getInstance(activity);
                premiumSaleOffView.show(activity, new PremiumSaleOffListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
