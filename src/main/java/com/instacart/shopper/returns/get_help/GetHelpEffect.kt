/*
 * One-off outcomes of the help screen: go to a route, or finish the screen.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class GetHelpEffect : MviEffect() {
    data class Navigate(val route: Route) : GetHelpEffect()
    class Done : GetHelpEffect()
}
