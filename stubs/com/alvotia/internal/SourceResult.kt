// Stands in for the device-signal SDK's SourceResult: a collected source value under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class SourceResult(override val name: String, @JvmField val value: SourceValue) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
