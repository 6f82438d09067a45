package com.alvotia.internal;

import kotlin.LazyKt__LazyJVMKt;

public abstract class ConfigState {
    static {
        // The returned lazy is discarded, so its initializer never runs from here.
        LazyKt__LazyJVMKt.lazy(ConfigStateFlag.INSTANCE);
    }
}
