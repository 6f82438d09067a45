/*
 * Holds a selected item together with how it was selected, the identifier of the original item, an
 * optional status badge, an optional replacement quantity and the flow type.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.PickingItemRowBadgePresentation

data class SelectedItemData(
    val selectedItem: ISItem,
    val source: SelectionSource,
    val originalItemIdentifier: ItemIdentifier,
    val statusBadge: PickingItemRowBadgePresentation?,
    val replacementQuantity: Double?,
    val flowType: FlowType
) {
    enum class SelectionSource {
        REPLACEMENT_SELECTION,
        REPLACEMENT_VIEW
    }
}
