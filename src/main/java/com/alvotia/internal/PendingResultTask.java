/*
 * Collector that hands out a pending result once. It reports whatever the atomic reference holds,
 * or a NoNewDataException failure when it is empty, and then clears the reference so the next
 * collect reports no new data unless a new result is set.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class PendingResultTask implements Collector {

    public final Lazy name = LazyKt.lazy(PendingResultNameInitializer.INSTANCE);
    public final AtomicReference pendingResult = new AtomicReference();

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 sink) {
        // The value is read once, so the null check and the dispatch see the same object.
        PendingResult pending = (PendingResult) this.pendingResult.get();
        if (pending != null) {
            ResultDispatcher2.dispatch(new PendingResultItem(((String) this.name.getValue()), pending), sink);
        } else {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new NoNewDataException(((String) this.name.getValue()))), sink);
        }
        this.pendingResult.set(null);
    }
}
