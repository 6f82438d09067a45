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

    // The values PayloadTrimmer keeps first when it shortens the tag and flag lists. The SDK's lists
    // are hidden and not decoded: these are empty.
    public static final java.util.List DEFAULT_TAGS = java.util.Collections.emptyList();
    public static final java.util.List DEFAULT_FLAGS = java.util.Collections.emptyList();
}
