// Stand-in for the device-signal SDK's ClassNamesSupplier: the class names ComponentRegistrar
// registers. The SDK's list is hidden and not decoded, so this gives no names.
package com.alvotia.internal;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClassNamesSupplier implements Function0<List<String>> {
    public static final ClassNamesSupplier INSTANCE = new ClassNamesSupplier();

    @Override
    public List<String> invoke() {
        return Collections.emptyList();
    }
}
