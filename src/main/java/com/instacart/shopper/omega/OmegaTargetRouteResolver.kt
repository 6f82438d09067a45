package com.instacart.shopper.omega

import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable

/**
 * Interface for routing to an [OmegaTarget].
 */
interface OmegaTargetRouteResolver {
    /**
     * Handle routing to the target
     */
    fun route(target: OmegaTarget): SingleDelayWithCompletable
}
