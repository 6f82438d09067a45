package com.alvotia.internal;

import kotlin.LazyKt__LazyJVMKt;

public abstract class BaseSignal {
    static {
        // Creates the lazy and discards it. The initializer does not run here.
        LazyKt__LazyJVMKt.lazy(BaseSignalNameInitializer.INSTANCE);
    }

    public abstract String name();
}
