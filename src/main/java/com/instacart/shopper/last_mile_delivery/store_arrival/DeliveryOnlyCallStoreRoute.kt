/*
 * Describes the delivery-only call-store screen and passes the batch id as the batch_id query
 * value, so 42 becomes "42".
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.navigation.Route

data class DeliveryOnlyCallStoreRoute(val batchId: Long) :
    Route(
        path = "last_mile_delivery",
        subPath = "delivery_only_call_store",
        queryParams = listOf("batch_id" to "${batchId}")
    )
