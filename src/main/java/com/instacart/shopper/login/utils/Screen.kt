/*
 * Login screens, each naming its UI analytics event and its assertion event.
 */
package com.instacart.shopper.login.utils

enum class Screen(val uiEvent: String, val assertionEvent: String) {
    Landing(uiEvent = "landing", assertionEvent = "landing_authenticate"),
    Login(uiEvent = "login", assertionEvent = "authenticate"),
}
