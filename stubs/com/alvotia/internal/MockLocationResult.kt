// Stands in for the device-signal SDK's MockLocationResult: a collected mock-location check under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class MockLocationResult(override val name: String, @JvmField val value: MockDetectionSignals) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
