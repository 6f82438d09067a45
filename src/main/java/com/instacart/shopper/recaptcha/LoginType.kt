/*
 * Names the two login channels, email and SMS, as enum constants.
 */
package com.instacart.shopper.recaptcha

enum class LoginType {
    EMAIL, SMS
}
