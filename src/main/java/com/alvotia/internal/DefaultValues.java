package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class DefaultValues {
    /**
     * A static final int is a compile-time constant. Reading DEFAULT_VALUE elsewhere does not run
     * this static block.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        LazyKt.lazy(DefaultProbes.INSTANCE);
    }
}
