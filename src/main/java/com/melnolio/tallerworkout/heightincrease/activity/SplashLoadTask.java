/*
 * Checks billing off the UI thread while the splash screen shows, then calls tryLaunchMain on the
 * UI thread. This needs billing available, the device online, the processor initialised and owned
 * purchases reloaded. When all hold, owning pro_month, pro_year or pro_lifetime makes the user
 * premium with ads off, and otherwise free with ads on. introShown is set true on every path,
 * including after a caught exception, before tryLaunchMain runs.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.os.AsyncTask;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;

class SplashLoadTask extends AsyncTask<Void,Void,Void>{

	final SplashActivity activity;
	SplashLoadTask(SplashActivity activity) {
		this.activity = activity;
	}
	@Override
	protected Void doInBackground(Void... params) {
		boolean starting = com.anjlab.android.iab.v3.BillingProcessor.isIabServiceAvailable(activity);
		// If the service check fails, the user is treated as free with ads on.
		if(starting) {
			try {
				boolean subscribed = activity.billingProcessor.isInitialized();
				if (ConnectivityUtils.isConnected(activity)) {
					// Being online but uninitialised, or a failed reload, leaves the ad flag and
					// the stored premium preference untouched.
					if (subscribed) {
						boolean ok = activity.billingProcessor.loadOwnedPurchasesFromGoogle();
						if (ok) {
						      //kiem tra voi product sku
							boolean isPurchased = activity.billingProcessor.isSubscribed("pro_month");
							if (!isPurchased) {
								isPurchased = activity.billingProcessor.isSubscribed("pro_year");
								if (!isPurchased) {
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
						}
					}
				} else {
					// Offline, the stored premium preference decides ads, so a user saved as
					// premium stays ad-free without a network.
					AdManager.getInstance().setAdsDisabled(AppPreferences.getPremiumUser(activity));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				activity.introShown = true;
			}
		}else{
			activity.introShown = true;
			AppPreferences.setPremiumUser(activity, false);
			AdManager.getInstance().setAdsDisabled(false);

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.tryLaunchMain();
	}

}
