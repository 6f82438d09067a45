package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.DeliveryInfo

/**
 * A delivery together with the category it is listed under in store status.
 */
data class ISCategorizedDelivery(
    val category: String,
    val deliveryInfo: DeliveryInfo
)
