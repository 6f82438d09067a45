/*
 * Navigation target for this screen: path checkout, sub-path verify_items, and batch id 42 as
 * query pair batch_id to "42".
 */
package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.navigation.Route

data class CheckoutVerifyItemsRoute(val batchId: Long): Route(
    path = "checkout",
    subPath = "verify_items",
    queryParams = listOf(
        "batch_id" to batchId.toString()
    )
)
