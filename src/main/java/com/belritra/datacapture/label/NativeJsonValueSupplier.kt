/*
 * Stores one NativeJsonValue and returns CoreNativeTypeFactory.convert of it on every invocation,
 * with nothing cached.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonValueSupplier(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(value)
}
