/*
 * Fills a navigation row with a shelf-visualization title and subtitle, plus a trailing chevron.
 * Clicking the leading side sends ShelfVisualizationClick to the handler supplied at construction,
 * so the row itself holds no navigation logic.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.NavigationIcon
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpecBuilder
import com.instacart.shopper.picking.item.details.ItemDetailsEvent
import com.instacart.shopper.picking.item.details.impl.R

class ShelfVisualizationRowBlock(
    private val eventHandler: (ItemDetailsEvent) -> Unit,
) : (NavigationRowSpecBuilder) -> Unit {

    override fun invoke(builder: NavigationRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = ResourceText(R.string.shelf_visualization_title)
            }
            label2 = richLabel {
                text = ResourceText(R.string.shelf_visualization_subtitle)
            }
            // A fresh event instance is created on every click, not shared between clicks.
            onClick = onClick {
                eventHandler(ItemDetailsEvent.ShelfVisualizationClick())
            }
        }

        builder.trailing {
            // The chevron is only an icon; the click handler is attached to the leading side.
            option = icon(icon = NavigationIcon.Chevron)
        }
    }
}
