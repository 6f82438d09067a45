package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class SdkState {
    static {
        // The returned lazy is discarded, so its initializer never runs from here.
        LazyKt.lazy(SdkStateFlag.INSTANCE);
    }

    /** Whether the SDK has got past its first state, the one before it is initialized. */
    public boolean isInitialized() {
        return !(this instanceof InitialState);
    }
}
