/*
 * Produces a ReportItem from ReportSource.getReportData without blocking the caller. collect only
 * hands a task to the Dispatcher and returns. That task, resolve, later builds the item, or a
 * failure if the source throws, and dispatches it to the continuation. isAvailable answers false
 * here, while the synchronous collectors answer true.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class DeferredSignal implements Collector {

    public final Lazy nameLazy;
    public final Dispatcher executor;
    public final ReportSource source;

    public DeferredSignal(ReportSource reportSource, Dispatcher dispatcher) {
        this.nameLazy = LazyKt.lazy(DeferredNameInit.INSTANCE);
        this.source = reportSource;
        this.executor = dispatcher;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        this.executor.execute(() -> resolve(continuation, this));
    }

    /**
     * Runs on the dispatcher's thread. The continuation arrives typed as a Function1, which is the
     * form ResultDispatcher2.dispatch receives here.
     */
    public static final void resolve(Function1 function, DeferredSignal deferredSignal) {
        Object result;
        try {
            result = new ReportItem((String) deferredSignal.nameLazy.getValue(), deferredSignal.source.getReportData());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, function);
    }
}
