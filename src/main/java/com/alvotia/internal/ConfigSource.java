/*
 * Collector that pairs a lazily built key with the ScanConfig held by BatteryStatusReader in a
 * ScanConfigBinder. It delivers that binding, or a failure if building it throws, to the
 * continuation.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ConfigSource implements Collector {
    public final BatteryStatusReader config;
    public final Lazy lazyValue;

    public ConfigSource(BatteryStatusReader config) {
        this.config = config;
        this.lazyValue = LazyKt.lazy(ConfigSourceNameInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportData, Continuation2 continuation) {
        Object result;
        try {
            String key = (String) LazyRegistry.configSourceKey.getValue();
            // Reading the lazy value here may compute it on the first collect. Any exception from
            // that becomes the failure result.
            ScanConfig scanConfig = (ScanConfig) this.config.lazyBatteryStatus.getValue();
            ScanConfigBinder binding = new ScanConfigBinder(key, scanConfig);
            result = binding;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.deliver(result, continuation);
    }
}
