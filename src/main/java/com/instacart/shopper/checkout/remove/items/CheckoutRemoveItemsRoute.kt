/*
 * Route to checkout/remove_items that carries the batch id as a batch_id query parameter in
 * decimal text. For example, batch 42 gives batch_id "42", using the same key the activity reads.
 */
package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.navigation.Route

internal data class CheckoutRemoveItemsRoute(
    val batchId: Long
) : Route(
    path = CHECKOUT,
    subPath = REMOVE_ITEMS,
    queryParams = listOf(
        BATCH_ID_PARAM to batchId.toString()
    ),
    ) {
    companion object {
        private const val CHECKOUT = "checkout"
        private const val BATCH_ID_PARAM = "batch_id"
        private const val REMOVE_ITEMS = "remove_items"
    }
}
