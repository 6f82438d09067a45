// Stands in for the device-signal SDK's PendingResultItem: a collected pending result under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class PendingResultItem(override val name: String, @JvmField val value: PendingResult) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
