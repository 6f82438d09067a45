/*
 * Nearby item cells plus an Int click callback; defaults to empty and no-op.
 */
package com.instacart.shopper.picking.item.details.models

data class ItemDetailsNearbyItemsSpec(
    val nearbyItemCells: List<ItemDetailNearbyItemCell>,
    val onItemClick: (Int) -> Unit,
) {
  constructor() : this(emptyList(), {})
}
