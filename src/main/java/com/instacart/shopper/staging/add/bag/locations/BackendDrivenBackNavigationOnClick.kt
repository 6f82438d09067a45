/*
 * A click callback that, when invoked, sends a BackendDrivenBackNavigation event carrying the
 * route fixed at construction to the transformer's event consumer.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.navigation.Route

internal class BackendDrivenBackNavigationOnClick(
    private val impl: StagingAddBagLocationsStateTransformerImpl,
    private val route: Route,
) : () -> Unit {
    override fun invoke() {
        impl.eventConsumer.invoke(
            StagingAddBagLocationsEvent.BackendDrivenBackNavigation(
                route = route
            )
        )
    }
}
