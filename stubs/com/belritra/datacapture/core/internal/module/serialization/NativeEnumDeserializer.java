// Stand-in for the scanning SDK's native enum deserializer (a class of its native bridge): reads an enum
// value from the name it has in JSON. The native code names the focus strategies; none is named here, so
// every name is refused.
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public abstract class NativeEnumDeserializer {
    public static NativeFocusStrategy focusStrategyFromJsonString(String json) {
        return NativeFocusStrategy.valueOf(json);
    }
}
