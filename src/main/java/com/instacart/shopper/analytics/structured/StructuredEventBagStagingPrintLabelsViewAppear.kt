/*
 * Immutable StructuredEvent value whose generated equality compares batch id and order delivery
 * id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBagStagingPrintLabelsViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long,
) : StructuredEvent
