// Stands in for the device-signal SDK's DhcpResult: a collected DHCP snapshot under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class DhcpResult(override val name: String, @JvmField val value: DhcpSnapshot?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
