/*
 * Abstract key type that exposes a key and an alias, with one shared, lazily created instance.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SettingKey {
    public static final Lazy lazyInstance = LazyKt.lazy(ProbeRegistry.INSTANCE);
    public abstract String getKey();

    public abstract String getAlias();
}
