/*
 * Login methods, each carrying a lowercase string key.
 */
package com.instacart.shopper.app.quality

enum class LoginType(val key: String) {
    PASSWORD("password"),
    SMS("sms")
}
