/*
 * Has the same four non-null ids as the education event, with no angle field.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesInstructionsCloseClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long
) : StructuredEvent
