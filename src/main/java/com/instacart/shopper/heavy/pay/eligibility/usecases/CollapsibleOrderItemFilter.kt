/*
 * Keeps only the order items whose id is in a fixed set given at construction; an empty set keeps
 * none.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

internal class CollapsibleOrderItemFilter(
    private val orderItemIds: Set<Long>
) : (GetTrustworthyHeavyPayResponse.OrderItem) -> Boolean {

    override fun invoke(orderItem: GetTrustworthyHeavyPayResponse.OrderItem): Boolean {
        return orderItem.id in orderItemIds
    }
}
