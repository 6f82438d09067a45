/*
 * Holds the given LabelCaptureDeserializer and yields that identical instance every time the
 * function is called.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer

internal class DeserializerReference(
    private val deserializer: LabelCaptureDeserializer
) : () -> LabelCaptureDeserializer {

    override fun invoke(): LabelCaptureDeserializer = deserializer
}
