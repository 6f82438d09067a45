// Stands in for the device-signal SDK's SessionResult: a collected session under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class SessionResult(override val name: String, @JvmField val value: SessionData) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
