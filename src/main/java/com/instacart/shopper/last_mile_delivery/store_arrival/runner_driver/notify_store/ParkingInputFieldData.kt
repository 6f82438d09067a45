/*
 * Holds the text entered for a field, tagged with that field's id and optional flag.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

data class ParkingInputFieldData(
    val text: String,
    val metadata: Metadata,
) {
    data class Metadata(
        val id: String,
        val isOptional: Boolean,
    )
}
