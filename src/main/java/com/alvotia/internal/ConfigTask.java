/*
 * Collector that reports one item pairing its lazily resolved name with the device's manufacturer,
 * model, OS name and SDK level.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ConfigTask implements Collector {

    public final Lazy executor = LazyKt.lazy(ConfigNameInitializer.INSTANCE);

    @Override
    public final String getName() {
        return (String) this.executor.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 sink) {
        Object result;
        // Any exception while building the item is wrapped as a Kotlin Result failure, so the sink
        // receives exactly one result either way.
        try {
            result = new DeviceConfigItem((String) this.executor.getValue(), new DeviceConfig(DeviceInfo.manufacturer, DeviceInfo.model, DeviceInfo.osName, String.valueOf(DeviceInfo.sdkInt)));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, sink);
    }
}
