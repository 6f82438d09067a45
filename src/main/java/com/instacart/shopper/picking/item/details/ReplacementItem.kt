/*
 * Shows an ItemAlternativeCard for a replacement option as one entry of a lazy list.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

@Composable
public fun LazyItemScope.ReplacementItem(spec: ItemAlternativeSpec) {
    // The spec is passed unchanged, so everything shown on the card comes from
    // ItemAlternativeSpec.
    ItemAlternativeCard(spec = spec)
}
