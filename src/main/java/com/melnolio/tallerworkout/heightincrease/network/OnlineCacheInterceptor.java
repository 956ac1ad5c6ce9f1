package com.melnolio.tallerworkout.heightincrease.network;

import g.E;
import g.S;

import java.io.IOException;

/**
 * Network interceptor that rewrites response headers so that responses stay fresh in the cache for
 * 60 seconds.
 */
final class OnlineCacheInterceptor implements E {

    @Override
    public S a(E.a_2 chain) throws IOException {
        S.a_2 builder = chain.a(chain.request()).s();
        // The max-age value replaces any server value, so a cached copy is reused for one minute
        // without revalidating.
        builder.b("Cache-Control", "public, max-age=" + 60);
        builder.b("Pragma");
        return builder.a();
    }

}
