package com.instacart.shopper.omega

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Single

/**
 * Interface for routing to an [OmegaTarget].
 */
interface OmegaTargetRouteResolver {
    /**
     * Handle routing to the target
     */
    fun route(target: OmegaTarget): Single<Route>
}
