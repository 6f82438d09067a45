/*
 * Collector that reads the process importance through the static ProcessInfo.getImportance and
 * reports it, possibly null, under its lazily resolved label, together with a ValueProvider over
 * the same value. Errors reach the sink as a Result failure.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class IntTask implements Collector {

    public final ProcessInfo source;
    public final Lazy label = LazyKt.lazy(ImportanceNameInitializer.INSTANCE);

    public IntTask(ProcessInfo source) {
        this.source = source;
    }

    @Override
    public final String getName() {
        return (String) this.label.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 sink) {
        Object result;
        try {
            Integer importance = ProcessInfo.getImportance();
            String name = (String) this.label.getValue();
            Integer currentImportance = importance;
            result = new NamedLazyItem(name, currentImportance, new ValueProvider(new ImportanceValue(importance)));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, sink);
    }
}
