/*
 * Reports the value read from a ContextSource as a ContextValue labelled with the lazy signal
 * name. Everything runs on the calling thread, and the result or failure is dispatched to the
 * continuation before collect returns.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ContextSignal implements Collector {

    public final Lazy nameLazy;
    public final ContextSource source;

    public ContextSignal(ContextSource contextSource) {
        this.nameLazy = LazyKt.lazy(ContextNameInit.INSTANCE);
        this.source = contextSource;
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
            // read() is called inside the try, so an exception it throws becomes a failure result
            // instead of escaping collect.
            result = new ContextValue((String) this.nameLazy.getValue(), this.source.read());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
