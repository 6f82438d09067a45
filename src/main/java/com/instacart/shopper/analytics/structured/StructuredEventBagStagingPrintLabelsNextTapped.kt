/*
 * Immutable StructuredEvent value holding batch id, order delivery id and bag label text.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBagStagingPrintLabelsNextTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val bagLabels: String,
) : StructuredEvent
