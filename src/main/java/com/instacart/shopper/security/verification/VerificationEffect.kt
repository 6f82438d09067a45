/*
 * One-shot screen actions, not rendered state: close with an optional token and request id, or
 * open a help-center screen.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.navigation.Route

sealed class VerificationEffect {

    data class CloseScreen(
        val accessToken: String?,
        val requestId: String?
    ) : VerificationEffect()

    data class NavigateToRoute(val route: Route.HelpCenter.Screen) : VerificationEffect()
}
