package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import io.reactivex.rxjava3.core.Single

/**
 * Holds the dependencies SyncQueuedTransitionBatchRouterRouteFunction reads when it routes after a
 * queued transition.
 */
class SyncQueuedTransitionBatchRouter(
    internal val batchRepo: ISBatchRepoApi,
    internal val routeResolver: OmegaTargetRouteResolverImpl,
    internal val omegaEngine: OmegaEngine
) {
    /**
     * Routes from a fetched batch, reloading the engine on the batch's machine (or machineId when
     * the batch carries none).
     */
    fun sync(machineId: String): SyncQueuedTransitionBatchRouterRouteFunction =
        SyncQueuedTransitionBatchRouterRouteFunction(this, machineId)

    /**
     * After a failed fetch or sync, routes from the engine's current state.
     */
    fun handleError(error: Throwable): Single<Route> =
        omegaEngine.currentState().flatMap { routeResolver.route(it.target) }
}
