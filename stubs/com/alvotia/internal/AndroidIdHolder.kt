// Stands in for the device-signal SDK's AndroidIdHolder: the payload writer of one collected value; it
// writes the value into the payload's deviceId.
package com.alvotia.internal

class AndroidIdHolder(@JvmField val value: String?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        payload.deviceId = value
    }
}
