/*
 * Network interceptor that marks each response as publicly cacheable for 60 seconds, whatever the
 * server sent. Repeat calls within a minute can then be served from the cache.
 */
package com.melnolio.tallerworkout.heightincrease.network;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

final class OnlineCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response.Builder builder = chain.proceed(chain.request()).newBuilder();
        builder.header("Cache-Control", "public, max-age=" + 60);
        builder.removeHeader("Pragma");
        return builder.build();
    }

}
