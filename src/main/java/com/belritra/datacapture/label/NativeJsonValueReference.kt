/*
 * Wraps a NativeJsonValue; every invocation repeats the CoreNativeTypeFactory.convert call instead
 * of reusing an earlier result.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class NativeJsonValueReference(private val value: NativeJsonValue) : () -> Any? {

    override fun invoke() = CoreNativeTypeFactory.convert(value)
}
