/*
 * Value-compared StructuredEvent holding four required, non-null Long identifiers, from batch to
 * shopper item.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesInstructionsPrimaryActionClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
) : StructuredEvent
