/*
 * Same five non-null Long fields as the photo-added event, so only the class type tells these two
 * events apart.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesPhotoUploadFailure(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val angleId: Long,
) : StructuredEvent
