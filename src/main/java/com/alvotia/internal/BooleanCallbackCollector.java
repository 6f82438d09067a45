/*
 * Collects a boolean signal on the dispatcher instead of the calling thread: collect hands work to
 * the dispatcher, and deliverResult reads the boolean source, wraps the value and the lazily
 * resolved signal name into a NamedLazyItem, and passes that or a captured failure to
 * ResultDispatcher2. isAvailable returns false for every instance.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackCollector implements Collector {
    public final BooleanSource booleanSource;
    public final Dispatcher dispatcher;
    /**
     * Resolved once on first use and shared by getName and deliverResult, so both report the same
     * label.
     */
    public final Lazy signalName = LazyKt.lazy(BooleanCallbackSignalName.INSTANCE);

    public BooleanCallbackCollector(BooleanSource booleanSource, Dispatcher dispatcher) {
        this.booleanSource = booleanSource;
        this.dispatcher = dispatcher;
    }

    @Override
    public final String getName() {
        return (String) this.signalName.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation2) {
        // The report task is not used; continuation2 is passed on as the Function1 that receives
        // the result.
        this.dispatcher.execute(() -> deliverResult(continuation2, this));
    }

    public static final void deliverResult(Function1 function1, BooleanCallbackCollector booleanCallbackCollector) {
        Object obj;
        try {
            Boolean bool = booleanCallbackCollector.booleanSource.getValue();
            String str = (String) booleanCallbackCollector.signalName.getValue();
            CallbackFlagValue x = new CallbackFlagValue(bool);
            obj = new NamedLazyItem(str, bool, new ValueProvider(x));
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(obj, function1);
    }
}
