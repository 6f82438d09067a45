/*
 * Holds the batch and order delivery ids as a StructuredEvent value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventDeliveringMiaToUnattendedScreenMenuTapped(
    val batchId:Long,
    val orderDeliveryId:Long
): StructuredEvent
