// Stands in for the device-signal SDK's LocationInfo: a collected location provider status under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class LocationInfo(override val name: String, @JvmField val value: ProviderStatus) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
