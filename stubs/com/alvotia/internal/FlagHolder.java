// Stands in for the device-signal SDK's FlagHolder: the SDK's own on/off flag, read once, lazily.
// The stand-in's flag is off.
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlagHolder {
    public static final Lazy<Boolean> flag = LazyKt.lazyOf(Boolean.FALSE);

    private FlagHolder() {
    }
}
