/*
 * Holds a completion card's title text and the icon drawn before it.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.composite_text.CompositeTextSpec

data class CompletionOrderCard(
    val title: CompositeTextSpec,
    val leadingIcon: Icons,
)
