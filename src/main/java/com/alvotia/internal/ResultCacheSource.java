package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Source whose result always comes from the async provider.
 */
public final class ResultCacheSource implements Collector {
    public final Dispatcher scope;
    public final AsyncProvider provider;
    public final Lazy lazyValue;

    public ResultCacheSource(Dispatcher scope, AsyncProvider provider) {
        this.scope = scope;
        this.provider = provider;
        this.lazyValue = LazyKt.lazy(ResultCacheSourceNameInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public final boolean isAvailable() {
        // Never cacheable, so every fetch goes back to the provider.
        return false;
    }

    @Override
    public final void collect(ReportDispatchTask reportData, Continuation2 continuation) {
        // The continuation is completed by the callback, not by this method.
        this.provider.request(new ResultCacheSourceCallback(this, continuation));
    }
}
