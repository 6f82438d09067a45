package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.navigation.Route

/**
 * The batch id travels as a decimal string, e.g. 42 becomes "42".
 */
data class DeliveryOnlyCallStoreRoute(val batchId: Long) :
    Route(
        destination = "last_mile_delivery",
        screenName = "delivery_only_call_store",
        args = mapOf("batch_id" to "${batchId}")
    )
