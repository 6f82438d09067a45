/*
 * Collector that reads the display name from DisplayInfo and wraps it under its lazily resolved
 * key, in an item that also carries a ValueProvider built from the same name. A failure while
 * building the item reaches the sink as a Result failure instead of being thrown.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DisplayTask implements Collector {

    public final DisplayInfo displayInfo;
    public final Lazy name;

    public DisplayTask(DisplayInfo displayInfo) {
        this.displayInfo = displayInfo;
        this.name = LazyKt.lazy(DisplayNameKeyInitializer.INSTANCE);
    }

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
        Object result;
        try {
            // A null name, which DisplayInfo returns on any read error, is still wrapped and sent
            // rather than reported as a failure.
            String displayName = this.displayInfo.getDisplayName();
            result = new NamedLazyItem(((String) this.name.getValue()), displayName, new ValueProvider(new DisplayNameValue(displayName)));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, sink);
    }
}
