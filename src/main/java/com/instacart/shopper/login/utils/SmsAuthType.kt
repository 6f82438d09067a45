package com.instacart.shopper.login.utils

import com.instabug.chat.d

/**
 * Provider and authSource values sent for SMS logins.
 */
internal object SmsAuthType : d() {
    override val provider = "phone_twilio"
    override val authSource = "firebase_phone"
}
