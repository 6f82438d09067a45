// Stands in for the device-signal SDK's TimestampDataWriter: the payload writer of the session start
// time. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class TimestampDataWriter(val data: TimestampData) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
    }
}
