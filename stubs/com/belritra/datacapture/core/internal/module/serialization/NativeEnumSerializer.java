// Stand-in for the scanning SDK's native enum serializer (a class of its native bridge): writes an
// enum value as the name it has in JSON.
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy;

public abstract class NativeEnumSerializer {
    public static String regionStrategyToString(NativeRegionStrategy regionStrategy) {
        return regionStrategy.name();
    }
}
