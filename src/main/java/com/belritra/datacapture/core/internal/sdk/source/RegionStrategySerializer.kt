/*
 * Turns a native region strategy into its JSON string form by delegating to the shared native enum
 * serializer.
 */
package com.belritra.datacapture.core.internal.sdk.source

import com.belritra.datacapture.core.internal.module.serialization.NativeEnumSerializer
import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy

internal object RegionStrategySerializer {

    fun toJson(regionStrategy: NativeRegionStrategy): String =
        NativeEnumSerializer.regionStrategyToString(regionStrategy)

}
