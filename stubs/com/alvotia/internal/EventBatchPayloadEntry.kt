// Stands in for the device-signal SDK's EventBatchPayloadEntry: a collected event batch under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class EventBatchPayloadEntry(override val name: String, @JvmField val value: EventBatch) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
