/*
 * Keeps one LabelCaptureDeserializer from construction and returns exactly that instance on each
 * call as a function.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer

internal class DeserializerGetter(
    private val deserializer: LabelCaptureDeserializer
) : () -> LabelCaptureDeserializer {

    override fun invoke(): LabelCaptureDeserializer = deserializer
}
