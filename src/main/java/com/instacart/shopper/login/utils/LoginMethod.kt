/*
 * Login methods, each carrying the raw string used in success logs.
 */
package com.instacart.shopper.login.utils

internal enum class LoginMethod(
    val raw: String
) {
    Sms("SMS"),
    Passkey("passkey"),
    Password("password"),
}
