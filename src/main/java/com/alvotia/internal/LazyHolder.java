package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    /**
     * The value is computed on the first getValue, not when the class loads.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyHolderInitializer.INSTANCE);
}
