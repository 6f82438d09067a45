/*
 * Wraps a NativeFrameData so that each invocation runs CoreNativeTypeFactory.convert on it anew,
 * with nothing cached.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

internal class FrameDataConverter(private val data: NativeFrameData) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(data)
}
