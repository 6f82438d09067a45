// Stands in for the device-signal SDK's FilesDirQuery: the payload writer of one collected value; it
// writes the value into the payload's path.
package com.alvotia.internal

class FilesDirQuery(@JvmField val value: String?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        payload.path = value
    }
}
