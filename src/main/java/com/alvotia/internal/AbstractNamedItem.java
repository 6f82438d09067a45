package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class AbstractNamedItem {
    static {
        LazyKt.lazy(NamedItemInitializer.INSTANCE);
    }

    /**
     * Subclasses supply the name that identifies the item.
     */
    public abstract String getName();
}
