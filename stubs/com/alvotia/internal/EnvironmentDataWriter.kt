// Stands in for the device-signal SDK's EnvironmentDataWriter: the payload writer of the kept
// environment variables. The payload of this copy has no field of its own for them; nothing is
// written.
package com.alvotia.internal

class EnvironmentDataWriter(val data: EnvironmentData) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
    }
}
