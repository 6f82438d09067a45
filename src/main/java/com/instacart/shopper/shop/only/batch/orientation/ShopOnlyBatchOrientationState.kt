/*
 * Holds an optional throwable for this orientation screen, null by default.
 */
package com.instacart.shopper.shop.only.batch.orientation

data class ShopOnlyBatchOrientationState(
    val throwable: Throwable? = null,
)
