/*
 * Adapts a lazily supplied OkHttpClient to Call.Factory. Each newCall asks the Lazy for the
 * client, so the client is not obtained until the first request arrives.
 */
package com.instacart.telvaren.v2;

import dagger.Lazy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ISLiveModule$$ExternalSyntheticLambda0 implements Call.Factory {
    public final Lazy lazyClient;

    public ISLiveModule$$ExternalSyntheticLambda0(Lazy lazy) {
        this.lazyClient = lazy;
    }

    @Override // okhttp3.Call.Factory
    public final Call newCall(Request request) {
        return ((OkHttpClient) this.lazyClient.get()).newCall(request);
    }
}
