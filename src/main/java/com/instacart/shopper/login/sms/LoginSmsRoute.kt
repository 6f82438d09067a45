/*
 * Describes the sms_login navigation route, where loginRouteParams turns the phone number and
 * signup flag into query parameters.
 */
package com.instacart.shopper.login.sms

import com.instacart.shopper.login.utils.loginRouteParams
import com.instacart.shopper.navigation.Route

data class LoginSmsRoute(
    val phoneNumber: String? = null,
    val isSignupFlow: Boolean = false,
) : Route(path = "sms_login", queryParams = loginRouteParams(phoneNumber, isSignupFlow))
