/*
 * One-shot outcomes for the view: show an error, or open a navigation route.
 */
package com.instacart.shopper.automate.locate.locations

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class LocateLocationsEffect : MviEffect() {
    data class Error(val error: Throwable?) : LocateLocationsEffect()

    data class GoTo(val route: Route) : LocateLocationsEffect()
}
