/*
 * Wraps one NativeJsonValue so that each invocation runs CoreNativeTypeFactory.convert on it, with
 * no cached result.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonValueAccessor(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(value)
}
