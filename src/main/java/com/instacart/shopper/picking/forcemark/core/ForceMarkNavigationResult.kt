package com.instacart.shopper.picking.forcemark.core

import com.instacart.shopper.navigation.Route

/**
 * Outcome of a force mark attempt. Only Allowed causes the item data to be saved.
 */
sealed class ForceMarkNavigationResult {
    object NotAllowed : ForceMarkNavigationResult()

    /**
     * [shouldStartWithActivityResult] tells the navigator whether the route should be started
     * for an activity result. The product verification flow is started without one.
     */
    data class Allowed(
        val route: Route,
        val shouldStartWithActivityResult: Boolean
    ) : ForceMarkNavigationResult()
}
