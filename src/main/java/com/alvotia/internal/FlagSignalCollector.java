/*
 * Reports the flag provider's current Boolean under a lazily resolved signal name, synchronously
 * on the calling thread. The value is kept twice, as the raw item value and inside a ValueProvider
 * around a FlagValue, and any throw while reading or building is dispatched as a Result failure
 * instead.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FlagSignalCollector implements Collector {
    public final FlagProvider flagProvider;
    public final Lazy signalName;

    public FlagSignalCollector(FlagProvider flagProvider) {
        this.flagProvider = flagProvider;
        this.signalName = LazyKt.lazy(FlagSignalName.INSTANCE);
    }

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
        Object obj;
        try {
            Boolean bool = this.flagProvider.getFlag();
            String str = (String) this.signalName.getValue();
            FlagValue flagValue = new FlagValue(bool);
            obj = new NamedLazyItem(str, bool, new ValueProvider(flagValue));
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Exactly one dispatch happens per call, on success or failure.
        ResultDispatcher2.dispatch(obj, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
