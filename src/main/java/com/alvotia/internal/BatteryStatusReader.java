package com.alvotia.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Reads battery status from the sticky battery-changed broadcast.
 */
public final class BatteryStatusReader {

    public final Intent batteryIntent;
    public final Lazy lazyBatteryStatus;

    public BatteryStatusReader(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The intent is read once, at construction, and this class never refreshes it.
        batteryIntent = ReceiverRegistrar.register(context, null, filter, null);
        lazyBatteryStatus = LazyKt.lazy(new BatteryStatusSupplier(this));
    }
}
