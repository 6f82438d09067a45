/*
 * Click handler that sends a Navigate event for the route fixed at construction.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.navigation.Route

internal class NavigateRouteClick(
    private val eventConsumer: EventConsumer,
    private val route: Route
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.Navigate(route))
    }
}
