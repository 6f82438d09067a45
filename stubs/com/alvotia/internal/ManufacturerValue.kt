// Stands in for the device-signal SDK's ManufacturerValue: the payload writer of one collected value; it
// writes the value into the payload's manufacturer.
package com.alvotia.internal

class ManufacturerValue(@JvmField val value: String?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        payload.manufacturer = value
    }
}
