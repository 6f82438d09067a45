/*
 * A click callback that passes a MoveForward event, with the route given at construction, to the
 * transformer's event consumer.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.navigation.Route

internal class MoveForwardOnClick(
    private val impl: StagingAddBagLocationsStateTransformerImpl,
    private val route: Route,
): () -> Unit {
    override fun invoke() {
        impl.eventConsumer.invoke(StagingAddBagLocationsEvent.MoveForward(route = route))
    }
}
