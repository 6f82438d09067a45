/*
 * Route to create_passkey; returnToSplash, true by default, is sent as the string query parameter
 * return_to_splash.
 */
package com.instacart.shopper.auth.passkey

import com.instacart.shopper.navigation.Route

data class CreatePasskeyRoute(val returnToSplash: Boolean = true) : Route(
  path = "create_passkey",
  queryParams = listOf(
    "return_to_splash" to returnToSplash.toString()
  )
)
