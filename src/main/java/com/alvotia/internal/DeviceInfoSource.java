/*
 * Collector whose value arrives asynchronously. collect hands the continuation to
 * IdentifierProvider.request through a DeviceInfoSourceCallback, which answers later.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceInfoSource implements Collector {
    public final IdentifierProvider provider;
    public final Lazy lazyValue;

    public DeviceInfoSource(IdentifierProvider provider) {
        this.provider = provider;
        this.lazyValue = LazyKt.lazy(DeviceInfoSourceNameInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportData, Continuation2 continuation) {
        try {
            // Only exceptions thrown synchronously by request reach the catch. In that case a
            // failure is dispatched directly, and the callback is never created.
            this.provider.request(new DeviceInfoSourceCallback(continuation, this));
        } catch (Throwable th) {
            Object constructorResult = ResultKt.createFailure(th);
            ResultDispatcher2.dispatch(constructorResult, continuation);
        }
    }
}
