/*
 * Display form of an order item from toBagStagingOrderItemSpecs; image is null without a url.
 */
package com.instacart.shopper.bag.staging.core

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

internal data class BagStagingOrderItemSpecs(
    val name: ValueText?,
    val quantity: Int,
    val image: ImageBadgeSpec?,
)
