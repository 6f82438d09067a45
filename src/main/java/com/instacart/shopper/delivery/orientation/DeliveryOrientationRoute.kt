/*
 * Route to the delivery orientation screen under the delivery path.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.navigation.Route

data class DeliveryOrientationRoute(
    val batchId: Long?
) : Route(
    path = "delivery",
    subPath = "delivery_orientation",
    queryParams = buildList {
        /**
         * A null batchId adds no query parameter; 42 adds batch_id "42".
         */
        batchId?.let {
            add("batch_id" to it.toString())
        }
    }
)
