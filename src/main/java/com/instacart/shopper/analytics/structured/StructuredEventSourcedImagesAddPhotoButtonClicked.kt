/*
 * Identifies the batch, delivery, customer item, shopper item and angle for an add-photo click;
 * none are nullable.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesAddPhotoButtonClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val angleId: Long
) : StructuredEvent
