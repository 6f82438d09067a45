/*
 * Order-item predicate that keeps an item only when its id appears in the batch's order_item_ids;
 * an empty id list keeps no items.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

internal class HeavyItemsInThisBatchFilter(
    private val batch: GetTrustworthyHeavyPayResponse.EligibilityScreen.HeavyItemsInThisBatch
) : (GetTrustworthyHeavyPayResponse.OrderItem) -> Boolean {

    override fun invoke(orderItem: GetTrustworthyHeavyPayResponse.OrderItem): Boolean {
        return orderItem.id in batch.order_item_ids
    }
}
