/*
 * Abstract base for readings, each holding an int level fixed at construction; NetworkTypeMapper
 * returns one per network type.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class ReadingResult {
    public final int level;
    public static final int DEFAULT_LEVEL = 0;

    static {
        LazyKt.lazy(DefaultAnalyzers.INSTANCE);
    }

    public ReadingResult(int level) {
        this.level = level;
    }
}
