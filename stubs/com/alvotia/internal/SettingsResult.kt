// Stands in for the device-signal SDK's SettingsResult: a collected settings snapshot under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class SettingsResult(override val name: String, @JvmField val value: SettingsSnapshot) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
