/*
 * Adapts a deeplink string into a Navigate event carrying a DeepLink route, for callers that
 * supply the URL when the event fires.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.navigation.Route

internal class DeeplinkLambda(private val events: (ComplianceTunnelsAndBridgesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(deeplink: String) {
        events(ComplianceTunnelsAndBridgesEvent.Navigate(Navigation(route = Route.DeepLink(url = deeplink))))
    }
}
