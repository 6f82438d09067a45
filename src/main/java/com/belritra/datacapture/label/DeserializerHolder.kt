/*
 * Stores a LabelCaptureDeserializer and returns the stored instance unchanged whenever it is
 * invoked as a function.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer

internal class DeserializerHolder(
    private val deserializer: LabelCaptureDeserializer
) : () -> LabelCaptureDeserializer {

    override fun invoke(): LabelCaptureDeserializer = deserializer
}
