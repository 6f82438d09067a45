package com.instacart.shopper.login.utils

import com.instabug.chat.d

/**
 * Provider and authSource values sent for passkey logins.
 */
internal object PasskeyAuthType : d() {
    override val provider = "webauthn"
    override val authSource = "passkey"
}
