/*
 * Abstract base whose subclasses each return their own name from name().
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class BaseSignal {
    static {
        LazyKt.lazy(BaseSignalNameInitializer.INSTANCE);
    }

    public abstract String name();
}
