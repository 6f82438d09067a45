/*
 * Wraps one LabelCaptureDeserializer so that each invocation returns the same instance passed to
 * the constructor.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer

internal class DeserializerProvider(
    private val deserializer: LabelCaptureDeserializer
) : () -> LabelCaptureDeserializer {

    override fun invoke(): LabelCaptureDeserializer = deserializer
}
