/*
 * Retrofit API that fetches the more-apps list as JSON into MoreAppEntity objects, with a lazily
 * built shared instance. The client caches responses on disk. OfflineCacheInterceptor makes
 * requests read from the cache while offline, and OnlineCacheInterceptor marks network responses
 * cacheable for a minute.
 */
package com.melnolio.tallerworkout.heightincrease.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.MoreAppEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface MoreAppService {

    @GET("more_app.json")
    Call<ArrayList<MoreAppEntity>> getMoreApps();

    class Provider {

        private static MoreAppService instance;

        public static MoreAppService getService(Context context) {
            // Built on the first call. Later calls return the same service and ignore their
            // context argument.
            if (instance == null) {
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                builder.connectTimeout(5L, TimeUnit.SECONDS);
                builder.readTimeout(5L, TimeUnit.SECONDS);
                builder.writeTimeout(5L, TimeUnit.SECONDS);
                // 10485760 bytes is 10 MiB (10 × 1024 × 1024) of response cache in the app cache
                // directory.
                builder.cache(new Cache(context.getCacheDir(), 10485760));
                // The application interceptor runs for every call, cache hits included. The
                // network interceptor on the next line runs only when a request reaches the
                // network, so its headers are applied before the cache stores the response.
                builder.addInterceptor(new OfflineCacheInterceptor(context));
                builder.addNetworkInterceptor(new OnlineCacheInterceptor());
                // Lenient parsing accepts slightly malformed JSON instead of failing the call.
                Gson gson = new GsonBuilder().setLenient().create();
                instance = new Retrofit.Builder().client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        // Callbacks touch views: run them on the main thread, as Retrofit does on Android.
                        .callbackExecutor(ContextCompat.getMainExecutor(context))
                        .baseUrl(CryptoManager.getInstance().decrypt(StaticLibrary.getMoreAppUrl()))
                        .build()
                        .create(MoreAppService.class);
            }
            return instance;
        }
    }
}
