/*
 * Maps a picked item's state to the OrderItemAction to report. It checks the replacement flag
 * first, then partial-replacement markers, and picks each multi-batch variant ahead of its
 * single-batch one.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.OrderItemAction.*

object OrderItemActionSelector {
    @JvmStatic
    fun getOrderItemAction(
        item: ISOrderItem?,
        isReplaced: Boolean,
        isMultiBatch: Boolean,
        pickingType: ItemPickingType,
    ): OrderItemAction {
        // When replaced, the picking type outranks the item's parent link. For example,
        // CREATE_PARTIAL_REPLACEMENT on an item with a parentOrderItemId still yields
        // INITIAL_PARTIAL_REPLACED.
        return if (isReplaced) {
            when {
                pickingType == ItemPickingType.CREATE_PARTIAL_REPLACEMENT &&
                    isMultiBatch -> INITIAL_PARTIAL_REPLACED_MULTI_BATCH
                pickingType == ItemPickingType.CREATE_PARTIAL_REPLACEMENT -> INITIAL_PARTIAL_REPLACED
                // A null item counts as having no parent, so it falls through to plain
                // replacement.
                item?.parentOrderItemId != null && isMultiBatch ->
                    CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH
                item?.parentOrderItemId != null -> CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE
                isMultiBatch -> REPLACED_MULTI_BATCH
                else -> REPLACED
            }
        } else {
            // A null item counts as not partially replaced. pickingType plays no part on this
            // branch.
            val isPartiallyReplaced = item?.isParentOfPartialReplacement ?: false
            when {
                isPartiallyReplaced && isMultiBatch ->
                    PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH
                isPartiallyReplaced -> PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE
                isMultiBatch -> FOUND_MULTI_BATCH
                else -> FOUND
            }
        }
    }
}
