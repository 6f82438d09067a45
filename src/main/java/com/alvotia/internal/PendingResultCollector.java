/*
 * Hands over a PendingResult that other code stores in the atomic reference: collect dispatches it
 * as an item, or a NoNewDataException failure when the slot is empty, and then clears the slot.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PendingResultCollector implements Collector {
    public final Lazy signalName = LazyKt.lazy(PendingResultSignalName.INSTANCE);
    public final AtomicReference pendingResult = new AtomicReference();

    @Override
    public final String getName() {
        return (String) this.signalName.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation2) {
        PendingResult result = (PendingResult) this.pendingResult.get();
        if (result != null) {
            ResultDispatcher2.dispatch(new PendingResultItem((String) this.signalName.getValue(), result), continuation2);
            Unit unit = Unit.INSTANCE;
        } else {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new NoNewDataException((String) this.signalName.getValue())), continuation2);
            Unit unit2 = Unit.INSTANCE;
        }
        // Unlike SessionCollector's compareAndSet, this clears whatever is stored at this moment,
        // including a value set after the get above.
        this.pendingResult.set(null);
    }
}
