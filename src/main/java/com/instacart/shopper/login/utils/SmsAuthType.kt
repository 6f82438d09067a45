/*
 * Auth type that describes SMS sign-in by its provider and source values.
 */
package com.instacart.shopper.login.utils

internal object SmsAuthType : AuthType() {
    override val provider = "phone_twilio"
    override val authSource = "firebase_phone"
}
