/*
 * Turns a tap on a suggested carousel row into a CarouselItemClicked event, sent through the
 * transformer's events callback with the flow's analytics event name.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow

internal class CarouselItemClickAction(
    private val transformer: SelectReplacementOptionsTransformerImpl,
    private val row: PickingItemRow,
    private val flow: SelectReplacementOptionsFlow
) : () -> Unit {
    override fun invoke() {
        // Only the row's first badge is sent, and a row with no badges yields a null statusBadge.
        transformer.events(
            SelectReplacementOptionsEvent.CarouselItemClicked(
                item = row.item,
                statusBadge = row.view.badges.firstOrNull(),
                flowEventName = flow.analyticsEventName
            )
        )
    }
}
