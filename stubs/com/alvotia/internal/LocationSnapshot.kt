// Stands in for the device-signal SDK's LocationSnapshot: the payload writer of one collected value; it
// keeps the collected value for the payload.
package com.alvotia.internal

class LocationSnapshot(@JvmField val value: String?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        // The payload of this copy has no field of its own for this value; nothing is written.
    }
}
