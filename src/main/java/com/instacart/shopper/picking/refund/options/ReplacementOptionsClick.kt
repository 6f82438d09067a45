/*
 * Click handler for the replacement-options row: each invocation wraps a
 * NavigateToSelectReplacementOptions event, carrying the item identifier and flow type, in
 * RefundOptionsEvent.Navigate and sends it to the event sink.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

internal class ReplacementOptionsClick(
    private val events: (RefundOptionsEvent) -> Unit,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType
) : () -> Unit {
    override operator fun invoke() {
        events(
            RefundOptionsEvent.Navigate(
                NavigationEvent.NavigateToSelectReplacementOptions(
                    itemIdentifier,
                    flowType
                )
            )
        )
    }
}
