// Stands in for the device-signal SDK's ResultHolder: the payload writer of one collected value; it
// keeps the collected value for the payload.
package com.alvotia.internal

class ResultHolder(@JvmField val value: List<*>?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        // The payload of this copy has no field of its own for this value; nothing is written.
    }
}
