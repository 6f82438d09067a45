/*
 * Names the navigation route for the splash screen by its path.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.navigation.Route

class SplashRoute : Route(
    path = "splash"
)
