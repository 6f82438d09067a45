/*
 * Each time it is invoked, it builds an item-selected navigation event for one replacement row and
 * sends it, with the flow event name, to the event sink as a no-argument callback.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.SelectedItemData

class ItemSelectAction(
    private val events: (MultipleOptionReplacementEvent) -> Unit,
    private val row: PickingItemRow,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType,
    private val flowEventName: String,
) : () -> Unit {
    override fun invoke() {
        // The row's first badge is sent, or null when it has none, while the selection source is
        // always replacement selection and the fifth argument is always null.
        events.invoke(
            MultipleOptionReplacementEvent.Navigate(
                NavigationEvent.ItemSelected(
                    SelectedItemData(
                        row.item,
                        SelectedItemData.SelectionSource.REPLACEMENT_SELECTION,
                        itemIdentifier,
                        row.view.badges.firstOrNull(),
                        null,
                        flowType
                    )
                ),
                flowEventName
            )
        )
    }
}
