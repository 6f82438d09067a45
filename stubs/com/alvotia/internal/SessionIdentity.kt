// Stands in for the device-signal SDK's SessionIdentity, the identity the SDK reports while a session is held. The SDK
// hides its code; this stand-in gives its own class name as a placeholder.
package com.alvotia.internal

object SessionIdentity : ApiIdentity() {
    override fun getCode(): String = "SessionIdentity"
}
