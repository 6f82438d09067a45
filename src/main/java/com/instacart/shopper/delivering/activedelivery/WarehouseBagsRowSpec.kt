/*
 * Configures a navigation row for warehouse bags. The leading slot shows the given label, a second
 * line with the item and unit counts, and the given icon. Tapping the row sends ViewItemsClick,
 * and the trailing slot shows a chevron. The object is itself the builder lambda, so it can be
 * passed wherever a NavigationRowSpecBuilder configuration is expected.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.NavigationIcon
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.util.R

internal class WarehouseBagsRowSpec(
    private val leadingIcon: IconSlot,
    private val labelText: RichTextSpec,
    private val items: List<DeliveringOrderDelivery.DeliveringItem.Item>,
    private val unitCount: Int,
    private val eventConsumer: EventConsumer
) : (NavigationRowSpecBuilder) -> Unit {

    override fun invoke(builder: NavigationRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = labelText
            }
            label2 = richLabel {
                // The item count is the size of the list and is separate from unitCount. For
                // example, 3 items and 7 units give the format arguments "3" and "7".
                text = ResourceTextWithFormatArgs(
                    R.string.pu_mwb_bags_description,
                    listOf(items.size.toString(), unitCount.toString())
                )
            }
            option = icon(leadingIcon)
            onClick = onClick {
                eventConsumer(Event.ViewItemsClick())
            }
        }
        builder.trailing {
            option = icon(NavigationIcon.Chevron)
        }
    }
}
