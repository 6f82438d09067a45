/*
 * One-off effects of item location verification: an error with an optional rule error model, or
 * navigation to a home route.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ItemLocationVerificationEffect : MviEffect() {
    data class Error(
        val error: RuleErrorViewModel? = null
    ) : ItemLocationVerificationEffect()

    data class GoTo(val route: Route.Home) : ItemLocationVerificationEffect()
}
