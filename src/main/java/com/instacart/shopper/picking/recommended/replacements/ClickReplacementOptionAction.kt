/*
 * Turns a tap on one recommended replacement row into a ClickReplacementOption event, sent through
 * the transformer's events callback with the transformer's item identifier, the row's item, its
 * first badge and the ordered quantity or weight.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ReplacementItemRow

internal class ClickReplacementOptionAction(
    private val impl: RecommendedReplacementsTransformerImpl,
    private val row: ReplacementItemRow,
    private val flowType: FlowType
) : () -> Unit {
    override fun invoke() {
        // A row with no badges gives a null statusBadge instead of failing.
        impl.events.invoke(
            RecommendedReplacementsEvent.ClickReplacementOption(
                itemIdentifier = impl.itemIdentifier,
                replacementItem = row.itemRow.item,
                statusBadge = row.itemRow.view.badges.firstOrNull(),
                // Partial replacements carry no ordered quantity
                orderedQuantityOrWeight = if (flowType == FlowType.PartialReplacement) null else row.orderedQuantityOrWeight
            )
        )
    }
}
