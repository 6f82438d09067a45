// Stands in for the device-signal SDK's SystemInfo: a collected package listing under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class SystemInfo(override val name: String, @JvmField val value: Any?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
