/*
 * Holds the title and subtitle text shown on a cancelled-order card.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.composite_text.CompositeTextSpec

data class CancelledOrderCard(
    val title: CompositeTextSpec,
    val subtitle: CompositeTextSpec,
)
