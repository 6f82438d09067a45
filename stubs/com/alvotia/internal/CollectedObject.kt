// Stands in for the device-signal SDK's CollectedObject: a collected data record under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class CollectedObject(override val name: String, @JvmField val value: Any?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
