// Stands in for the device-signal SDK's LocaleValueProvider: the payload writer of one collected value; it
// writes the value into the payload's locale.
package com.alvotia.internal

class LocaleValueProvider(@JvmField val value: String?) : (RequestPayload) -> Unit {
    override fun invoke(payload: RequestPayload) {
        payload.locale = value
    }
}
