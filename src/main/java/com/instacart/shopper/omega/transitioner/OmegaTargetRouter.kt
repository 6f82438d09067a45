/*
 * Resolves a target into a route object through the impl's omegaTargetRouteResolver.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Function

class OmegaTargetRouter(
    private val impl: OmegaStateHelperImpl
) : Function<OmegaTarget, Any> {
    override fun apply(state: OmegaTarget): Any {
        return impl.omegaTargetRouteResolver.route(state)
    }
}
