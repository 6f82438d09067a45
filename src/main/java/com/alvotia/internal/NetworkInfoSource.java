/*
 * Collector that reads the current identifier from IdentifierProvider synchronously and wraps it
 * in a NamedLazyItem under the lazily built name. It delivers that item, or a failure if reading
 * throws, to the continuation.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class NetworkInfoSource implements Collector {
    public final IdentifierProvider provider;
    public final Lazy lazyValue;

    public NetworkInfoSource(IdentifierProvider provider) {
        this.provider = provider;
        this.lazyValue = LazyKt.lazy(NetworkInfoSourceNameInitializer.INSTANCE);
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
        Object result;
        try {
            // Whatever the provider returns, including null, is passed on unchanged as both the
            // raw value and the provided value.
            String value = this.provider.currentValue();
            String name = (String) this.lazyValue.getValue();

            IdentifierValue valueProvider = new IdentifierValue(value);
            ValueProvider provider = new ValueProvider(valueProvider);
            NamedLazyItem namedItem = new NamedLazyItem(name, value, provider);
            result = namedItem;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.deliver(result, continuation);
    }
}
