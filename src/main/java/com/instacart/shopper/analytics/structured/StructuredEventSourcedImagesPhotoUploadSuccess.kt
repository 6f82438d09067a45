/*
 * Shares its five Long fields with the upload-failure event, so only its class type separates the
 * two outcomes.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesPhotoUploadSuccess(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long,
    val angleId: Long,
) : StructuredEvent
