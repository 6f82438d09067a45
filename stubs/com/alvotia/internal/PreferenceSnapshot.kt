// Stands in for the device-signal SDK's PreferenceSnapshot: a collected preference snapshot under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class PreferenceSnapshot(override val name: String, @JvmField val value: LongValueMap) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
