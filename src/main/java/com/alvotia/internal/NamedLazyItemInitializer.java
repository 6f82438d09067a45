// Stand-in for the device-signal SDK's obfuscated lazy initializer that NamedLazyItem creates and never
// reads. In the SDK it decodes a hidden value; this one decodes nothing: it gives its own class name as
// a placeholder.
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

final class NamedLazyItemInitializer implements Function0<Object> {
    NamedLazyItemInitializer(Object item) {
    }

    public Object invoke() {
        return "NamedLazyItemInitializer";
    }
}
