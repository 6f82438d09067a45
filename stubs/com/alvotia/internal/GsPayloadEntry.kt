// Stands in for the device-signal SDK's GsPayloadEntry: a server answer delivered under a signal's
// name, as a payload field.
package com.alvotia.internal

class GsPayloadEntry(private val key: Any?, val response: ResponsePayload) : PayloadField {
    override val name: String get() = key.toString()

    override fun applyTo(requestPayload: RequestPayload) {
        // The payload of this copy has no field of its own for the answer; nothing is written.
    }
}
