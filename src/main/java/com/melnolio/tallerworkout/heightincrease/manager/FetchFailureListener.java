/*
 * Logs the stack trace when a remote config fetch started by AdConfig.fetchConfig fails; nothing
 * else changes.
 */
package com.melnolio.tallerworkout.heightincrease.manager;

import com.google.android.gms.tasks.OnFailureListener;

class FetchFailureListener implements OnFailureListener {
    final AdConfig config;

    FetchFailureListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
