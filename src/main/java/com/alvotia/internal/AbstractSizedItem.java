package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a priority fixed at construction. lazyDefault is one value shared by every subclass.
 */
public abstract class AbstractSizedItem {
    public final int priority;
    public static final Lazy lazyDefault;

    static {
        lazyDefault = LazyKt.lazy(DefaultProviders.INSTANCE);
    }

    public AbstractSizedItem(int priority) {
        this.priority = priority;
    }
}
