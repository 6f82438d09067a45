/*
 * Builds the list for an item's locations screen from one ItemLocationsModel. It adds one row per
 * desired location, then a 40dp spacer, then a card for the product. Each time new data is set,
 * the rows are rebuilt in that same order, so the product card always sits below the locations.
 */
package com.instacart.shopper.automate.scan.location.epoxy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.automate.extensions.toFulfillmentItemSpec
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.shopper.item.FulfillmentItem

class ItemLocationsController : TypedEpoxyController<ItemLocationsModel>() {

    override fun buildModels(data: ItemLocationsModel) {
        data.locations.forEach { location ->
            LocationEpoxyModel(location = location).also {
                // Row ids come from the location name, so names should be unique within one list
                // for Epoxy to tell the rows apart.
                it.id(location.location.name)
                add(it)
            }
        }

        // The spacer has nothing to render from, so it takes Unit as its data.
        ComposeEpoxyModel(
            Unit,
            false,
            composeFunction = {
                Spacer(
                    Modifier
                        .background(ColorSpec.SystemGrayscale00.value, RectangleShape)
                        .fillMaxWidth()
                        .height(40.dp)
                )
            }
        ).also {
            // Fixed ids let Epoxy match the spacer and the card across rebuilds.
            it.id("space")
            add(it)
        }

        // The product is converted to a spec once per build, and that spec is handed to the
        // composable.
        val fulfillmentItemSpec = data.product.toFulfillmentItemSpec()
        ComposeEpoxyModel(
            fulfillmentItemSpec,
            false,
            composeFunction = { spec ->
                FulfillmentItem(spec)
            }
        ).also {
            it.id("fulfillment_item")
            add(it)
        }
    }
}
