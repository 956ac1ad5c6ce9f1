package com.melnolio.tallerworkout.heightincrease.network;

import android.content.Context;

import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;

import g.E;
import g.M;
import g.S;

import java.io.IOException;

/**
 * Application interceptor that rewrites outgoing requests so that, when the device is offline, the
 * cache answers instead of the network.
 */
final class OfflineCacheInterceptor implements E {

    final Context context;

    OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public S a(E.a_2 chain) throws IOException {
        M request = chain.request();
        if (!ConnectivityUtils.isConnected(context)) {
            // Without a connection, serve cached responses up to 30 days old
            M.a_2 builder = request.f();
            builder.b("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
            builder.a("Pragma");
            request = builder.a();
        }
        return chain.a(request);
    }
}
