package com.melnolio.tallerworkout.heightincrease.manager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchCompleteListener implements OnCompleteListener<Void> {
    final AdConfig config;

    FetchCompleteListener(AdConfig config) {
        this.config = config;
    }

    /**
     * On success, activates the fetched remote config. On failure, logs the task's exception; the catch
     * keeps a null exception from escaping the callback.
     */
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            config.remoteConfig.activateFetched();
        } else {
            try {
                task.getException().printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
