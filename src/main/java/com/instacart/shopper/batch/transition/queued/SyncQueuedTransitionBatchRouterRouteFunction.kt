/*
 * Turns a batch fetch result into a navigation route. It implements the Rx Function interface, so
 * it can be handed directly to flatMap on a Single of ISResultData.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SyncQueuedTransitionBatchRouterRouteFunction(
    private val router: SyncQueuedTransitionBatchRouter,
    val queuedMachineId: String
) : Function<ISResultData<ISBatch>, Single<Route>> {

    override fun apply(result: ISResultData<ISBatch>): Single<Route> {
        val data = result.data
        // A result with no batch data sends the shopper Home without reloading the engine.
        return if (data == null) {
            Single.just(Route.Home())
        } else {
            // Reloads the engine on the batch's machineId, or on queuedMachineId when the batch
            // has none, then resolves the new state's target into a route.
            router.omegaEngine
                .reload(data.machineId ?: queuedMachineId, null)
                .flatMap { router.routeResolver.route(it.target) }
        }
    }

}
