/*
 * Collector that reads a boolean from FlagHolder's lazy value and reports it under its own lazily
 * resolved name, both boxed as the item value and wrapped in a ValueProvider. Any throw, including
 * one while resolving the flag, reaches the sink as a Result failure.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class FlagTask implements Collector {

    public final Lazy enabledFlag = LazyKt.lazy(FlagNameInitializer.INSTANCE);

    @Override
    public final String getName() {
        return (String) this.enabledFlag.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 sink) {
        Object result;
        try {
            boolean enabled = ((Boolean) FlagHolder.flag.getValue()).booleanValue();
            result = new NamedLazyItem((String) this.enabledFlag.getValue(), Boolean.valueOf(enabled), new ValueProvider(new FlagValue(enabled)));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, sink);
    }
}
