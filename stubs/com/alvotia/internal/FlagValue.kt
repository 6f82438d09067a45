// Stands in for the device-signal SDK's FlagValue: the payload writer of one collected value; it
// keeps the collected value for the payload.
package com.alvotia.internal

class FlagValue(@JvmField val value: Boolean?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        // The payload of this copy has no field of its own for this value; nothing is written.
    }
}
