/*
 * Immutable view state for the picking-item screen, marked stable for Compose. Defaults mean
 * loading, an empty title and no content sections yet.
 */
package com.instacart.shopper.automate.picking.item

import androidx.compose.runtime.Stable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

@Stable
data class PickingItemState(
 val isLoading: Boolean = true,
 val titleSpec: TextSpec = "".toTextSpec(),
 val pickStep: PickStep? = null,
 val item: Item? = null,
 val unitsInputSpec: UnitsInputSpec? = null,
 val orderDeliveryDetails: OrderDeliveryDetails? = null,
 val bottomBarSpec: BottomBarSpec? = null
)
