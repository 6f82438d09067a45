package com.alvotia.internal;

import kotlin.LazyKt__LazyJVMKt;

public abstract class AbstractNamedItem {
    static {
        LazyKt__LazyJVMKt.lazy(NamedItemInitializer.INSTANCE);
    }

    /**
     * Subclasses supply the name that identifies the item.
     */
    public abstract String getName();
}
