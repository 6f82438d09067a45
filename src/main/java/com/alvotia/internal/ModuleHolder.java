package com.alvotia.internal;

import kotlin.LazyKt__LazyJVMKt;

/**
 * Abstract with no members. Loading it creates a lazy from ModuleDefaults.
 */
public abstract class ModuleHolder {
    static {
        LazyKt__LazyJVMKt.lazy(ModuleDefaults.INSTANCE);
    }
}
