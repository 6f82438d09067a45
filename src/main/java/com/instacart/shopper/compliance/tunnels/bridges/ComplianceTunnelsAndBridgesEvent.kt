/*
 * Lists the inputs the screen's view model accepts. The activity sends ScreenLoad on create, and
 * the other events carry error dismissal, navigation and route preference changes.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.mvi.MviEvent

sealed class ComplianceTunnelsAndBridgesEvent: MviEvent() {
    data object ScreenLoad: ComplianceTunnelsAndBridgesEvent()
    data object DismissError : ComplianceTunnelsAndBridgesEvent()
    data class Navigate(
        val navigation: Navigation,
    ) : ComplianceTunnelsAndBridgesEvent()
    /**
     * The LinkedHashMap keeps route keys in insertion order.
     */
    data class RoutePreferenceChanged(
        val routePreferences: LinkedHashMap<String, Boolean>,
        val isRetry: Boolean,
    ) : ComplianceTunnelsAndBridgesEvent()
}
