/*
 * Builds, on subscription, a Single that reads the batch's current state-machine state and
 * resolves that state's target into a navigation route.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class PartnerPickSignInSupplier(
    private val issvm: BatchAcceptISSVM<*>,
    private val batch: ISBatch
) : Supplier<Single<Route>> {

    override fun get(): Single<Route> {
        // A batch without a machine id throws IllegalArgumentException here; under Single.defer
        // that becomes an onError.
        val machineId = requireNotNull(batch.machineId)
        return issvm.omegaEngine.currentState(machineId)
            .flatMap { issvm.omegaRouteResolver.route(it.target) }
    }
}
