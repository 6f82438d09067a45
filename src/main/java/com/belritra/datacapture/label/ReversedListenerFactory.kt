/*
 * Pairs a LabelCaptureDeserializerListener with the deserializer behind a
 * LabelCaptureDeserializerProxyAdapter, creating the reversed listener adapter only when invoked.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializerListener
import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializerListenerReversedAdapter
import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializerProxyAdapter

internal class ReversedListenerFactory(
    private val listener: LabelCaptureDeserializerListener,
    private val adapter: LabelCaptureDeserializerProxyAdapter
) : () -> LabelCaptureDeserializerListenerReversedAdapter {

    override fun invoke(): LabelCaptureDeserializerListenerReversedAdapter {
        // Each call builds a new adapter and reads _deserializer() from the proxy adapter at that
        // moment, so no instance is reused between calls.
        return LabelCaptureDeserializerListenerReversedAdapter(listener, adapter._deserializer())
    }
}
