/*
 * Holds a single LabelCaptureDeserializer and hands back that same instance every time it is
 * invoked.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer

internal class DeserializerAccessor(
    private val deserializer: LabelCaptureDeserializer
) : () -> LabelCaptureDeserializer {

    override fun invoke(): LabelCaptureDeserializer = deserializer
}
