/*
 * Reports the latest time held in TimeReference as a named signal, pairing the value with a lazily
 * computed one from TimeValueSource. Any throwable becomes a failure Result, and the callback is
 * called once either way.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class TimeSignal implements Collector {
    public final Lazy name;

    public TimeSignal() {
        this.name = LazyKt.lazy(TimeSignalName.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask task, Continuation2 callback) {
        Object result;
        try {
            // Reads the shared reference as it is at collect time; a null Long passes through to
            // the item and the value source as is.
            Long currentTime = (Long) TimeReference.latest.get();
            String name = (String) this.name.getValue();
            TimeValueSource valueSource = new TimeValueSource(currentTime);
            result = new NamedLazyItem(name, currentTime, new ValueProvider(valueSource));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.deliver(result, callback);
    }
}
