/*
 * Places the nearby-items section from an ItemDetailsNearbyItemsSpec into a lazy list as a single
 * entry.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.picking.item.details.models.ItemDetailsNearbyItems
import com.instacart.shopper.picking.item.details.models.ItemDetailsNearbyItemsSpec

@Composable
public fun LazyItemScope.NearbyItemsItem(
    spec: ItemDetailsNearbyItemsSpec
) {
    // No modifier is passed, so padding and layout come entirely from ItemDetailsNearbyItems.
    ItemDetailsNearbyItems(spec = spec)
}
