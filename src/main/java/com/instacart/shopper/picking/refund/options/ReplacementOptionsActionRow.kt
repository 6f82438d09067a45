/*
 * Fills an action row builder for the replacement-options entry by handing its leading slot to
 * ReplacementOptionsLeading and its trailing slot to ReplacementOptionsTrailing. The constructor
 * values are forwarded unchanged, and only the leading side receives the event sink and navigation
 * data.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.specs.ActionRowSpecBuilder
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier

internal class ReplacementOptionsActionRow(
    private val refundWithOptionsFlow: RefundWithOptionsFlow,
    private val events: (RefundOptionsEvent) -> Unit,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType
) : (ActionRowSpecBuilder) -> Unit {
    override operator fun invoke(actionRow: ActionRowSpecBuilder) {
        with(actionRow) {
            ReplacementOptionsLeading(
                refundWithOptionsFlow = refundWithOptionsFlow,
                events = events,
                itemIdentifier = itemIdentifier,
                flowType = flowType
            ).invoke(leading)
            // The trailing side needs only the flow, which supplies its link text.
            ReplacementOptionsTrailing(refundWithOptionsFlow).invoke(trailing)
        }
    }
}
