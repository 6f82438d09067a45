// Stands in for the device-signal SDK's InstallSourceItem: a collected install source under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class InstallSourceItem(override val name: String, @JvmField val value: AppSignature?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
