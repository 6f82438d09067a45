/*
 * Lists reCAPTCHA actions, each paired with its lowercase string value.
 */
package com.instacart.shopper.recaptcha

enum class ActionType(val value: String) {
    Login("login")
}
