/*
 * Keeps a NativeJsonValue and converts it through CoreNativeTypeFactory.convert each time the
 * function is called.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonValueHolder(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(value)
}
