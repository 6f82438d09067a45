/*
 * Click handler for the geo sheet's primary button; it sends a geo-sheet navigation event.
 */
package com.instacart.shopper.delivering.activedelivery

internal class GeoSheetNavigationClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.GeoSheetNavigationClick())
    }
}
