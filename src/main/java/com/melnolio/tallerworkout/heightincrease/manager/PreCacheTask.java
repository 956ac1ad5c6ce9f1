/*
 * Downloads exercise videos one after another on a background thread so the video proxy stores
 * them. Each URL is the decrypted base URL followed by the exercise's video path, and entries
 * already cached or with an empty path are skipped. Only the first exercise drives the callback.
 * It reports ready when that video is already cached, has no path, or its VideoCacheListener sees
 * 100 percent, and failed when its download throws.
 */
package com.melnolio.tallerworkout.heightincrease.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

final class PreCacheTask extends AsyncTask<Void, Void, Void> {
    final ArrayList<ExerciseEntity> exercises;
    final HttpProxyCacheServer server;
    final VideoCacheManager.PreCacheCallback callback;

    PreCacheTask(ArrayList<ExerciseEntity> exercises, HttpProxyCacheServer server, VideoCacheManager.PreCacheCallback callback) {
        this.exercises = exercises;
        this.server = server;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Downloads run in list order and each finishes before the next starts, so the first video
        // is attempted first.
        for (int i = 0; i < exercises.size(); i++) {
            if (!server.isCached(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercises.get(i).getVideoUrl())
                    && !TextUtils.isEmpty(exercises.get(i).getVideoUrl())) {
                // Registered before the read so progress from this download reaches the listener,
                // which unregisters itself at 100 percent.
                VideoCacheListener listener = new VideoCacheListener(this, i);
                server.registerCacheListener(listener, CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercises.get(i).getVideoUrl());
                try {
                    URL url = new URL(server.getProxyUrl(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercises.get(i).getVideoUrl()));
                    try (InputStream stream = url.openStream()) {
                        byte[] buffer = new byte[1024];
                        // reading the whole stream through the proxy fills the cache
                        while (stream.read(buffer) != -1) {
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed download will not reach 100%, so its listener is dropped.
                    server.unregisterCacheListener(listener);

                    if (i == 0 && callback != null) {
                        callback.onCacheFailed();
                    }
                }
            } else if (i == 0) {
                if (callback != null) {
                    // Called from this background thread, not the main thread.
                    callback.onCacheReady();
                }
            }
        }

        return null;
    }
}
