// Stands in for the device-signal SDK's PairPayloadEntry: a collected pair of values under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class PairPayloadEntry(override val name: String, @JvmField val value: ValuePair) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
