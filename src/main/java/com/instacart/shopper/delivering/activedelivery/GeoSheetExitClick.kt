/*
 * Click handler for the geo sheet's dismiss action; it sends a geo-sheet exit event.
 */
package com.instacart.shopper.delivering.activedelivery

internal class GeoSheetExitClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.GeoSheetExit())
    }
}
