/*
 * Holds a NativeJsonValue and, whenever invoked, returns the result of a fresh
 * CoreNativeTypeFactory.convert call on it.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonValueConverter(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(value)
}
