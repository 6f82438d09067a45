/*
 * Auth type that describes passkey sign-in by its provider and source values.
 */
package com.instacart.shopper.login.utils

internal object PasskeyAuthType : AuthType() {
    override val provider = "webauthn"
    override val authSource = "passkey"
}
