/*
 * A DeliveryEvent value listing the chosen report reasons, where customerId and addressId may be
 * null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventDeliveryAddressPhotoReported(
    val batchId:Long,
    val orderDeliveryId:Long,
    val selectedReasons:List<String>,
    val customerId:Long?,
    val addressId:Long?
): DeliveryEvent
