// Stands in for the device-signal SDK's TokenResult: the push token as a payload field; it writes
// the token into the payload.
package com.alvotia.internal

class TokenResult(override val name: String, val value: TokenValue) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
        requestPayload.pushToken = value.token
    }
}
