/*
 * Picks the DisplayItemType for the item detail screen as an Rx Function applied to an optional
 * parent order item. The constructor fixes the item, order item, launch source and replacements,
 * so each call only adds the parent. An experiment variant read through the resolver's roulette
 * client decides how the customer ordered item is matched. The conditions are tried in a fixed
 * order and the first match wins.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.picking.item.LaunchSource
import com.instacart.shopper.picking.item.details.DisplayItemType.CHILD_OF_PARTIAL_REPLACEMENT
import com.instacart.shopper.picking.item.details.DisplayItemType.CUSTOMER_ORDERED_ITEM
import com.instacart.shopper.picking.item.details.DisplayItemType.PARENT_OF_PARTIAL_REPLACEMENT
import com.instacart.shopper.picking.item.details.DisplayItemType.RANDOM_ITEM
import com.instacart.shopper.picking.item.details.DisplayItemType.TO_BE_SHOPPED_LATER
import com.instacart.shopper.picking.item.details.DisplayItemType.UNFOUND_OR_PARTIAL_REPLACEMENT

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the given data to the [DisplayItemType] of [displayItem].
 *
 * The launch source, deferral and partial replacement state are checked first; otherwise the
 * item is either the customer ordered item, a known replacement or a random item.
 */
class DisplayItemTypeMapper(
    val replacements: ISOrderItemReplacementsPayload,
    val displayItem: ISItem,
    val resolver: DisplayItemTypeResolver,
    val orderItem: ISOrderItem,
    val launchSource: LaunchSource,
    val onItemNotFoundPickLater: Boolean
) : Function<ISOptional<ISOrderItem?>, DisplayItemType> {

    /**
     * The parent comes from the optional and is null when it holds nothing. A null parent only
     * rules out the child of partial replacement case.
     */
    override fun apply(it: ISOptional<ISOrderItem?>): DisplayItemType {
        val parentItem = it.value
        val displayItem = displayItem
        // The lookup runs before any branch is chosen, so it runs even when an earlier case wins.
        // It yields null, or an entry whose second component is the type it carries.
        val replacementEntry = findReplacementItem(displayItem.id, replacements)
        val useOrderItemMatching = (resolver.roulette.client as RouletteClient)
            .evaluate(Features.newExperiment("core_picking_item_details_use_product_id_matching"))
        // Only the exact "CONTROL" variant compares item ids. Any other variant matches by product
        // through isSameProduct instead.
        val isCustomerOrderedItem = if (useOrderItemMatching == "CONTROL") {
            orderItem.item.id == displayItem.id
        } else {
            orderItem.item.isSameProduct(displayItem)
        }

        // Order matters. For example, a deferred item opened from PARTIAL_REPLACEMENT with pick
        // later on still gives UNFOUND_OR_PARTIAL_REPLACEMENT, because the launch source is
        // checked first.
        return when {
            listOf(
                LaunchSource.UNFOUND_FLOW_REPLACEMENT,
                LaunchSource.PARTIAL_REPLACEMENT
            ).contains(launchSource) -> {
                UNFOUND_OR_PARTIAL_REPLACEMENT
            }

            // A null isDeferred counts as not deferred.
            onItemNotFoundPickLater && orderItem.isDeferred == true -> {
                TO_BE_SHOPPED_LATER
            }

            orderItem.partialReplacementFlow != null && orderItem.isParentOfPartialReplacement -> {
                PARENT_OF_PARTIAL_REPLACEMENT
            }

            // This needs a parent that has a partial replacement flow, and also a parent id on
            // this order item.
            parentItem != null
                    && parentItem.partialReplacementFlow != null
                    && orderItem.parentOrderItemId != null -> {
                CHILD_OF_PARTIAL_REPLACEMENT
            }

            isCustomerOrderedItem -> {
                CUSTOMER_ORDERED_ITEM
            }

            // A known replacement returns the type stored in its entry, not a fixed constant.
            replacementEntry != null -> {
                replacementEntry.second
            }

            else -> RANDOM_ITEM
        }
    }
}
