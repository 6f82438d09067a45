/*
 * Outcome of a location-off check: either Valid, or NeedsValidation carrying the route of the
 * prompt to show.
 */
package com.instacart.shopper.prevent.location.off

import com.instacart.shopper.navigation.Route

sealed class PreventLocationOffValidationResult {
    data class NeedsValidation(val promptRoute: Route.App.PreventLocationOffRoute) :
        PreventLocationOffValidationResult()

    data object Valid : PreventLocationOffValidationResult()
}
