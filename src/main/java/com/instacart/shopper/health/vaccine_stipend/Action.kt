/*
 * Lists user actions in the vaccine stipend flow, each with a string key.
 */
package com.instacart.shopper.health.vaccine_stipend

enum class Action(val key: String) {
    REQUEST_EMAIL_TAPPED("request_email_tapped")
}
