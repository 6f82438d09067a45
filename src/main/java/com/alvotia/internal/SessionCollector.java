/*
 * Reports a SessionData that other code stores in the atomic reference, or a NoNewDataException
 * failure when none is stored. The slot is cleared only if it still holds the value just read.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SessionCollector implements Collector {
    public final Lazy signalName = LazyKt.lazy(SessionSignalName.INSTANCE);
    public final AtomicReference pendingSession = new AtomicReference();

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
        SessionData sessionData = (SessionData) this.pendingSession.get();
        if (sessionData != null) {
            ResultDispatcher2.dispatch(new SessionResult((String) this.signalName.getValue(), sessionData), continuation2);
            Unit unit = Unit.INSTANCE;
        } else {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new NoNewDataException((String) this.signalName.getValue())), continuation2);
            Unit unit2 = Unit.INSTANCE;
        }
        // compareAndSet leaves a session stored after the get above for the next collect; when
        // nothing was read it compares against null and changes nothing.
        this.pendingSession.compareAndSet(sessionData, null);
    }
}
