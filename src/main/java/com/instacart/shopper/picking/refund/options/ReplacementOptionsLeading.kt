/*
 * Configures the leading side of the replacement-options row, taking its label from
 * ReplacementOptionsTitleLabel and its click handler from ReplacementOptionsClick. The flow feeds
 * only the label, while the event sink, item identifier and flow type feed only the click handler.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.molecules.rows.specs.ActionRowLeadingBuilder
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier

internal class ReplacementOptionsLeading(
    private val refundWithOptionsFlow: RefundWithOptionsFlow,
    private val events: (RefundOptionsEvent) -> Unit,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType
) : (ActionRowLeadingBuilder) -> Unit {
    override operator fun invoke(leading: ActionRowLeadingBuilder) {
        with(leading) {
            label = label(
                ReplacementOptionsTitleLabel(refundWithOptionsFlow)
            )
            // Constructing ReplacementOptionsClick sends nothing; the navigation event is sent
            // only when its invoke runs.
            onClick = onClick(
                ReplacementOptionsClick(
                    events = events,
                    itemIdentifier = itemIdentifier,
                    flowType = flowType
                )
            )
        }
    }
}
