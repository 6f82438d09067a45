/*
 * Abstract holder of a boolean flag and an integer level for subclasses to supply.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class BaseSignalState {
    static {
        LazyKt.lazy(DefaultModulesProvider.INSTANCE);
    }

    public abstract boolean getFlag();

    public abstract int getLevel();
}
