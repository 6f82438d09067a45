/*
 * Immutable screen state whose defaults describe a loading screen with no centre content, bag
 * items, fulfillment items or error.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.delivering.util.WarehouseBagItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * All fields are vals with defaults, so a changed state is built with copy(), and any field left
 * out keeps its current value.
 */
data class GatherItemsState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val centreContentSlot: ContentSlot? = null,
    val instruction: TextSpec = ValueText(""),
    val warehouseBagItems: WarehouseBagItemSpec? = null,
    val fulfillmentItemSpecs: List<FulfillmentItemSpec> = emptyList(),
    val bottomBar: TextSpec = ValueText(""),
    val throwable: Throwable? = null,
)
