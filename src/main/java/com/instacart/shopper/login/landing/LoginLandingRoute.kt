/*
 * Declares a navigation Route whose path is the fixed string login_landing.
 */
package com.instacart.shopper.login.landing

import com.instacart.shopper.navigation.Route

class LoginLandingRoute : Route(path = "login_landing")
