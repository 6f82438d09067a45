// Stands in for the device-signal SDK's DebuggerPayloadEntry: a collected debugger state under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class DebuggerPayloadEntry(override val name: String, @JvmField val value: DebuggerState) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
