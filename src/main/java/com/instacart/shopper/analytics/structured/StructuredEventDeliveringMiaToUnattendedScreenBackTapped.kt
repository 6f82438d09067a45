/*
 * Holds just the batch and order delivery ids as a StructuredEvent.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventDeliveringMiaToUnattendedScreenBackTapped(
    val batchId:Long,
    val orderDeliveryId:Long
): StructuredEvent
