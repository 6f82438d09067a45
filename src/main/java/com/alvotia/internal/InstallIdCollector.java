/*
 * Reports a random UUID string under this collector's signal name; every call in one process run
 * dispatches the same value.
 */
package com.alvotia.internal;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InstallIdCollector implements Collector {
    /**
     * Generated once when the class loads, so it stays the same for the life of the process but is
     * new after each restart; nothing here persists it.
     */
    public static final String GENERATED_ID = UUID.randomUUID().toString();
    public final Lazy signalName = LazyKt.lazy(InstallIdSignalName.INSTANCE);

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
            String str = (String) this.signalName.getValue();
            String str2 = GENERATED_ID;
            InstallIdValue installIdValue = InstallIdValue.INSTANCE;
            obj = new NamedLazyItem(str, str2, new ValueProvider(installIdValue));
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(obj, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
