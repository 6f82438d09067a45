/*
 * Reports the manufacturer id from DisplayInfo as a NamedLazyItem. The raw string is paired with a
 * ValueProvider over a ManufacturerValue built from that same string. Everything runs on the
 * calling thread, and exceptions from the source become failure results.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SignalProvider implements Collector {

    public final Lazy nameLazy;
    public final DisplayInfo source;

    public SignalProvider(DisplayInfo displayInfo) {
        this.nameLazy = LazyKt.lazy(DisplayNameInit.INSTANCE);
        this.source = displayInfo;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        Object result;
        try {
            // Read once into a local, so the item and its provider are built from the same value.
            String manufacturerId = this.source.getManufacturerId();
            result = new NamedLazyItem((String) this.nameLazy.getValue(), manufacturerId, new ValueProvider(new ManufacturerValue(manufacturerId)));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
