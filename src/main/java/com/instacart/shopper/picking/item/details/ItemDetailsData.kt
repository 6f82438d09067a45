/*
 * Bundles what the item details screen needs for one picklist item: the ordered item, the item
 * actually shown, delivery-wide data and UI state. isReplaceableItem reads only displayItemType
 * and orderItem.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.utils.EslFlashState

data class ItemDetailsData(
    val deliveryData: ItemDetailsDeliveryData,
    val orderItem: ISOrderItem, // picklist item
    val omegaScreen: OmegaState.Screen?,
    val warehouseLocationId: Long?,
    val eslFlashState: EslFlashState,
    val displayItem: ISItem, // An item we display on screen, might be replacement, or customer choice replacement item
    val customerChoiceReplacement: ReplacementItem?,
    val displayItemType: DisplayItemType,
    val onItemNotFoundPickLater: Boolean,
    val noCustomerInteractions: Boolean,
    val isP2lEnabled: Boolean,
    val actionsVisibility: ActionsVisibility,
    val uiState: ItemDetailsViewState.UiState,
    val replacementQuantity: Double?,
) {

    /**
     * True only when the display type is CUSTOMER_ORDERED_ITEM or TO_BE_SHOPPED_LATER and the
     * order item reports itself replaceable. Any other type returns false without calling
     * isReplaceable(), so a screen showing a replacement item never counts as replaceable.
     */
    fun isReplaceableItem(): Boolean =
        listOf(DisplayItemType.CUSTOMER_ORDERED_ITEM, DisplayItemType.TO_BE_SHOPPED_LATER)
        .contains(displayItemType)
            && orderItem.isReplaceable()
}
