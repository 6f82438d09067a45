/*
 * Renders one staging location section: a header row with the location name and its item count,
 * then a horizontal carousel of item image badges when the section has items. It reads only the
 * spec passed in and keeps no state of its own.
 */
package com.instacart.shopper.staging.organize.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.bag.staging.core.BagStagingOrderItemSpecs
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge

@Composable
internal fun StagingOrganizeItemsLocationLabelRow(spec: OrganizeItemsState.UIState.BodyContent.StagingLocationSpec) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the name take up the remaining width, so the item count sits at the
            // end of the row.
            Text(spec.name, modifier = Modifier.weight(1f), style = TextStyleSpec.Title)
            Text(spec.itemCount, style = TextStyleSpec.BodyRegular, color = ColorSpec.BrandSecondaryRegular.value())
        }
        // Skipping the carousel for an empty list also skips its vertical padding.
        if (spec.itemSpecs.isNotEmpty()) {
            Carousel(modifier = Modifier.padding(vertical = 8.dp)) {
                spec.itemSpecs.forEach {
                    item {
                        (it as? BagStagingOrderItemSpecs)?.image?.let {
                            ImageBadge(it)
                        }
                    }
                }
            }
        }
    }
}
