/*
 * StructuredEvent data class of five non-null Long fields, ending with angleId.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesPhotoAdded(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val angleId: Long,
) : StructuredEvent
