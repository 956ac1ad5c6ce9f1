/*
 * Tracks caching of one exercise video for PreCacheTask; at 100 percent it unregisters itself from
 * the proxy, and for index 0 it reports ready to the callback.
 */
package com.melnolio.tallerworkout.heightincrease.manager;

import com.danikula.videocache.CacheListener;

import java.io.File;

class VideoCacheListener implements CacheListener {
    final PreCacheTask task;
    final int index;

    VideoCacheListener(PreCacheTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (percentsAvailable == 100) {
            try {
                task.server.unregisterCacheListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Inside finally, so ready is reported even if unregistering throws.
                if (index == 0 && task.callback != null) {
                    task.callback.onCacheReady();
                }
            }
        }
    }
}
