/*
 * Owns one shared HttpProxyCacheServer for exercise videos and offers cache checks and background
 * pre-caching through it. The checks and pre-caching use the server from getProxy, which builds it
 * on first use.
 */
package com.melnolio.tallerworkout.heightincrease.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import java.util.ArrayList;

public class VideoCacheManager {
    private static HttpProxyCacheServer cacheServer;

    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer server = cacheServer;
        if (server == null) {
            server = createProxy(context);
            cacheServer = server;
        }
        return server;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        // 1024 * 1024 * 1024L is 1,073,741,824 bytes, a 1 GiB cap on the cache.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024L)
                .build();
    }

    public static boolean areMostlyCached(Context context, ArrayList<ExerciseEntity> exercises) {
        HttpProxyCacheServer server = getProxy(context);
        // When connected it returns true without checking the cache. Offline, it counts videos not
        // in the cache and allows fewer than three: with 10 exercises and 2 uncached it returns
        // true, with 3 uncached false.
        if (ConnectivityUtils.isConnected(context)) {
            return true;
        }

        int count = 0;
        for (ExerciseEntity exercise : exercises) {
            boolean isCache = server.isCached(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercise.getVideoUrl());
            if (!isCache) {
                count++;
            }
        }
        return count < 3;
    }

    public static boolean isCached(Context context, String url) {
        // Null or empty URLs count as not cached, without fetching the proxy.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpProxyCacheServer server = getProxy(context);
        return server.isCached(url);
    }

    public static void preCache(Context context, ArrayList<ExerciseEntity> exercises, PreCacheCallback callback) {
        HttpProxyCacheServer server = getProxy(context);

        PreCacheTask task = new PreCacheTask(exercises, server, callback);
        // The thread pool executor lets several pre-cache tasks run in parallel instead of queuing
        // on AsyncTask's serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface PreCacheCallback {
        void onCacheFailed();

        void onCacheReady();
    }
}
