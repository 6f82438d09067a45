// Stands in for the device-signal SDK's NoSessionIdentity, the identity the SDK reports while no session is held. The SDK
// hides its code; this stand-in gives its own class name as a placeholder.
package com.alvotia.internal

object NoSessionIdentity : ApiIdentity() {
    override fun getCode(): String = "NoSessionIdentity"
}
