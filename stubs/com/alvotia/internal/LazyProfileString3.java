// Stand-in for the device-signal SDK's obfuscated initializer of KeyRegistry's mappings. In the SDK it
// decodes a hidden list of key mappings; this one decodes nothing and gives no mappings.
package com.alvotia.internal;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

final class LazyProfileString3 implements Function0<Object> {
    static final LazyProfileString3 INSTANCE = new LazyProfileString3();

    public Object invoke() {
        return Collections.emptyList();
    }
}
