// Stands in for the device-signal SDK's InstallIdValue: the payload writer of the install id. The
// payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

object InstallIdValue : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
    }
}
