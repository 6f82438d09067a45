/*
 * Lists the one-off outcomes of the details screen: an error to surface, possibly null, or
 * navigation to a home route.
 */
package com.instacart.shopper.automate.locate.details

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class LocateDetailsEffect : MviEffect() {
    data class Error(val error: Throwable?) : LocateDetailsEffect()
    data class GoTo(val route: Route.Home) : LocateDetailsEffect()
}
