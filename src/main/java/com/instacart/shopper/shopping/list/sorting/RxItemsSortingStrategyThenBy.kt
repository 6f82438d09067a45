/*
 * Comparator that first compares item product codes through the given
 * RxItemsSortingStrategyCompareBy. It breaks ties by the batch_rank of each item's delivery in the
 * deliveries list.
 */
package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

class RxItemsSortingStrategyThenBy(
    private val compareBy: RxItemsSortingStrategyCompareBy,
    private val deliveries: List<PickingOrderDelivery>
) : Comparator<ISOrderItem> {
    override fun compare(a: ISOrderItem, b: ISOrderItem): Int {
        val compare = compareBy.compare(a, b)
        if (compare != 0) {
            return compare
        }
        // Each lookup takes the first delivery whose id matches. An unmatched delivery yields
        // null, which sorts first.
        return compareValues(
            deliveries.firstOrNull { d -> d.order_delivery_id == a.orderDeliveryId }?.batch_rank,
            deliveries.firstOrNull { d -> d.order_delivery_id == b.orderDeliveryId }?.batch_rank
        )
    }
}
