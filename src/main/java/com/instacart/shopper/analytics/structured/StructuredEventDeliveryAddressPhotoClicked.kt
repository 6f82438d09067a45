/*
 * A DeliveryEvent value with batch and delivery ids plus the Source of the click.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventDeliveryAddressPhotoClicked(
    val batchId:Long,
    val orderDeliveryId:Long,
    val source:Source
): DeliveryEvent{
    /**
     * Only two origins are allowed.
     */
    enum class Source {
        THUMBNAIL, STEP
    }
}
