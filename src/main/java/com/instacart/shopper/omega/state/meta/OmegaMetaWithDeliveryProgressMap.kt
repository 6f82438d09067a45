/*
 * pendingOrdersOnlyPresent is true when no entry has a status other than Pending. This includes an
 * empty map, since filtering it leaves nothing.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithDeliveryProgressMap {
    val deliveryProgressMap: Map<String, DeliveryProgress>

    fun pendingOrdersOnlyPresent(): Boolean {
        val values = deliveryProgressMap.entries.filter { (_, v) ->
            v.status != DeliveryProgress.Status.Pending
        }
        return values.isEmpty()
    }
}
