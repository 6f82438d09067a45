package com.alvotia.internal;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class SettingsHolder {
    public static final String DEFAULT_KEY = (String) ConstantsHolder.DEFAULT_KEY.getValue();
    public static final Set<String> ALLOWED_KEYS = ArraysKt.toSet(new String[]{
            (String) ConstantsHolder.ALLOWED_KEY_A.getValue(),
            (String) ConstantsHolder.ALLOWED_KEY_B.getValue(),
            (String) ConstantsHolder.ALLOWED_KEY_C.getValue(),
            (String) ConstantsHolder.ALLOWED_KEY_D.getValue()
    });
    public final RemoteConfig store;

    public SettingsHolder(RemoteConfig store) {
        this.store = store;
    }
}
