/*
 * Carries four non-null ids and, unlike the add-photo event, has no angle.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesEducationDisplayed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val customerOrderItemId: Long,
    val shopperOrderItemId: Long
) : StructuredEvent
