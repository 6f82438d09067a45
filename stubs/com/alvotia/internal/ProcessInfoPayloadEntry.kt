// Stands in for the device-signal SDK's ProcessInfoPayloadEntry: a collected process listing under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class ProcessInfoPayloadEntry(override val name: String, @JvmField val value: CommandOutput?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
