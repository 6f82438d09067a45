/*
 * Wraps a NativeLabelDateResult so that each invocation passes it to
 * LabelNativeTypeFactory.convert again, caching nothing.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult
import com.belritra.datacapture.label.internal.sdk.LabelNativeTypeFactory

internal class LabelDateResultConverter(private val result: NativeLabelDateResult) : () -> Any? {

    override fun invoke() = LabelNativeTypeFactory.convert(result)
}
