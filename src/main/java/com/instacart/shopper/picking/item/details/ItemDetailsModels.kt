/*
 * Looks up a replacement by id across a payload's replacement lists and tags the match with the
 * list it came from.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.ReplacementItem

fun findReplacementItem(
    selectedReplacementId: Long,
    itemReplacementsPayload: ISOrderItemReplacementsPayload,
): Pair<ReplacementItem, DisplayItemType>? {
    // Lists are checked in a fixed order: customer-selected, then high-confidence, then
    // low-confidence. The first match returns, so an id in several lists takes the earliest list's
    // tag.
    itemReplacementsPayload.customerSelectedReplacements
        .find { it.item.id == selectedReplacementId }
        ?.let { item -> return Pair(item, DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT) }
    itemReplacementsPayload.highConfidenceReplacements
        .find { it.item.id == selectedReplacementId }
        ?.let { item -> return Pair(item, DisplayItemType.HIGH_CONFIDENT_REPLACEMENT) }
    itemReplacementsPayload.lowConfidenceReplacements
        .find { it.item.id == selectedReplacementId }
        ?.let { item -> return Pair(item, DisplayItemType.LOW_CONFIDENT_REPLACEMENT) }
    // Reached when no list holds the id, including when all three are empty.
    return null
}
