package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.navigation.Route

/**
 * Route params are strings, so batch_id goes as text. The activity accepts a numeric String as
 * well as a Long.
 */
data class CheckoutVerifyItemsRoute(val batchId: Long): Route(
    location = "checkout",
    subloc = "verify_items",
    params = hashMapOf(
        "batch_id" to batchId.toString()
    )
)
