/*
 * Click action that, each time it runs, emits a Navigate event through the transformer's events
 * callback, wrapping a deep-link route built from the stored string.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.navigation.Route

internal class NavigateAction(
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val deeplink: String
) : () -> Unit {
    override fun invoke() {
        with(transformer) {
            events.invoke(
                DeliveryVehiclePreferencesEvent.Navigate(Navigation(Route.DeepLink(deeplink)))
            )
        }
    }
}
