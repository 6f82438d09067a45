/*
 * StructuredEvent data class with four Long identifiers followed by imageCount; all five fields
 * are non-null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesSubmitActionClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val imageCount: Long,
) : StructuredEvent
