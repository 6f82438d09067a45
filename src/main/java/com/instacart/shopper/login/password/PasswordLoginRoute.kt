/*
 * Route to the password login screen, passing the phone number unmasked as query parameters.
 */
package com.instacart.shopper.login.password

import com.instacart.shopper.login.utils.loginRouteParams
import com.instacart.shopper.navigation.Route

data class PasswordLoginRoute(val phoneNumber: String) : Route(
    path = "password_login",
    queryParams = loginRouteParams(phoneNumber = phoneNumber, isPhoneMasked = false),
)
