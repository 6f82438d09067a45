package com.alvotia.internal;

import kotlin.LazyKt__LazyJVMKt;

public abstract class ApiIdentity {
    static {
        LazyKt__LazyJVMKt.lazy(ApiIdentityDefaults.INSTANCE);
    }

    /**
     * Upper-cased with Locale.US when sent as an upload header.
     */
    public abstract String getCode();
}
