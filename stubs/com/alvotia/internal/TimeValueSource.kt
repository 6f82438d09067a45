// Stands in for the device-signal SDK's TimeValueSource: the payload writer of one collected value; it
// writes the value into the payload's timestamp.
package com.alvotia.internal

class TimeValueSource(@JvmField val value: Long?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        payload.timestamp = value
    }
}
