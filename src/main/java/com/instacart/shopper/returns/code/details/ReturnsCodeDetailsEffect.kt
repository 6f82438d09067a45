/*
 * Defines the screen's single one-shot effect, navigation to the in-app support route.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ReturnsCodeDetailsEffect : MviEffect() {
    data class Navigate(val route: Route.HelpCenter.InAppSupport) : ReturnsCodeDetailsEffect()
}
