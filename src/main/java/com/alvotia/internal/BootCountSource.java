/*
 * Collector that reads the global "boot_count" setting through SettingsReader, but only when
 * DeviceInfo.isApiLevelInRange accepts Build.VERSION_CODES.N; otherwise the value is null. The
 * value is wrapped in a NamedLazyItem under the lazily built name and delivered to the
 * continuation, or a failure is delivered if anything throws.
 */
package com.alvotia.internal;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BootCountSource implements Collector {
    public final SettingsReader store;
    public final Lazy lazyValue;

    public BootCountSource(SettingsReader store) {
        this.store = store;
        this.lazyValue = LazyKt.lazy(BootCountSourceNameInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public final boolean isAvailable() {
        // Always reports available. On unsupported API levels it still collects, with a null
        // value.
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportData, Continuation2 continuation) {
        Object result;
        try {
            SettingsReader settingsReader = this.store;
            String bootCountValue;

            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            if (DeviceInfo.isApiLevelInRange(deviceInfo, Build.VERSION_CODES.N, 0, 2)) {
                bootCountValue = settingsReader.getGlobalString("boot_count");
            } else {
                bootCountValue = null;
            }

            String name = (String) this.lazyValue.getValue();
            BootCountValue value = new BootCountValue(bootCountValue);
            ValueProvider provider = new ValueProvider(value);
            NamedLazyItem namedItem = new NamedLazyItem(name, bootCountValue, provider);
            result = namedItem;
        } catch (Throwable th) {
            // Errors are turned into a failure result rather than thrown, so the continuation is
            // always called exactly once.
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.deliver(result, continuation);
    }
}
