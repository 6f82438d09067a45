package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class SdkState {
    static {
        // The returned lazy is discarded, so its initializer never runs from here.
        LazyKt.lazy(SdkStateFlag.INSTANCE);
    }
}
