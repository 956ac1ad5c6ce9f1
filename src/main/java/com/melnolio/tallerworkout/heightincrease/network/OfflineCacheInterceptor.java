/*
 * Application interceptor that forces the request to be answered from the OkHttp cache while
 * ConnectivityUtils reports no connection. Otherwise the request passes through unchanged.
 */
package com.melnolio.tallerworkout.heightincrease.network;

import android.content.Context;

import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class OfflineCacheInterceptor implements Interceptor {

    final Context context;

    OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!ConnectivityUtils.isConnected(context)) {
            // Without a connection, serve cached responses up to 30 days old
            Request.Builder builder = request.newBuilder();
            // only-if-cached keeps the call off the network, and 2592000 is 30 × 86400 seconds. If
            // no cached entry is within that limit, OkHttp answers with a 504 response rather than
            // going online.
            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
            builder.removeHeader("Pragma");
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
