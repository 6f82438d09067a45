/*
 * Wraps the reading from a PropertySource in a NamedValue, or in a failure result if the read
 * throws. The result is dispatched on the calling thread.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class NamedSignal implements Collector {

    public final Lazy nameLazy;
    public final PropertySource source;

    public NamedSignal(PropertySource propertySource) {
        this.nameLazy = LazyKt.lazy(NamedNameInit.INSTANCE);
        this.source = propertySource;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        Object result;
        try {
            // The label comes from LazyRegistry.NAME_KEY, not from nameLazy. The result's label
            // can therefore differ from what getName returns.
            result = new NamedValue((String) LazyRegistry.NAME_KEY.getValue(), this.source.read());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
