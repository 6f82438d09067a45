/*
 * Turns a route into whatever the impl's intentProvider builds for it.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Function

class OmegaRouteToIntent(
    private val impl: OmegaStateHelperImpl
) : Function<Route, Any> {
    override fun apply(route: Route): Any {
        return impl.intentProvider.intentFor(route)
    }
}
