// Stand-in for the device-signal SDK's VersionSupplier, the lazy initializer of a hidden signal name.
// The SDK decodes the name here; this stand-in decodes nothing and gives its own class name.
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

public final class VersionSupplier implements Function0<Object> {
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public Object invoke() {
        return "VersionSupplier";
    }
}
