// Stands in for the device-signal SDK's LimitedResult: a collected limited item list under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class LimitedResult(override val name: String, @JvmField val value: ItemList?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
