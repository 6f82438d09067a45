/*
 * Holds the title and subtitle text for a pending order card.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.composite_text.CompositeTextSpec

data class PendingOrderCard(
    val title: CompositeTextSpec,
    val subtitle: CompositeTextSpec,
)
