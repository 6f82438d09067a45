/*
 * Records a shelf-photo action on one order item as a StructuredEvent value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventCorePickingShelfPhotos(
    val batchId:Long,
    val orderDeliveryId:Long,
    val orderItemId:Long,
    val shopperOrderItemId:Long,
    val shelfPhotosAction:String
): StructuredEvent
