/*
 * The login screen's one-shot effects; Navigate carries the route the activity opens before
 * finishing.
 */
package com.instacart.shopper.login.email

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.splash.screen.SplashRoute

sealed class LoginEmailEffect : MviEffect() {
    data class Navigate(val route: SplashRoute) : LoginEmailEffect()
}
