/*
 * Works like DeeplinkLambda, but the deeplink is fixed at construction, so the handler takes no
 * argument. Each call builds a new Navigation, so repeated calls emit events that never compare
 * equal.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.navigation.Route

internal class NavigateDeeplinkLambda(private val events: (ComplianceTunnelsAndBridgesEvent) -> Unit, private val deeplink: String) : () -> Unit {
    override fun invoke() {
        events(ComplianceTunnelsAndBridgesEvent.Navigate(
            navigation = Navigation(
                route = Route.DeepLink(deeplink)
            )
        ))
    }
}
