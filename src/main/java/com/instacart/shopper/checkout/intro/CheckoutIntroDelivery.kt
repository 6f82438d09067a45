/*
 * Carries one delivery's id, batch rank, customer name, item count and item image badges for the
 * checkout intro.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

data class CheckoutIntroDelivery(
    val id: Long,
    val batchRank: Int,
    val customerNameWithLastInitial: String,
    val orderItemCount: Int,
    val orderItemImageBadgeSpecs: List<ImageBadgeSpec>
)
