/*
 * Abstract base that holds one integer code, set once by the constructor.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class IdBase {

    public final int code;

    static {
        LazyKt.lazy(IdBaseInitializer.INSTANCE);
    }

    public IdBase(int code) {
        this.code = code;
    }
}
