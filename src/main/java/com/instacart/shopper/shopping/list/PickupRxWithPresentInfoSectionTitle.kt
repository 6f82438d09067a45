/*
 * Shows the header for Rx pickups that carry information to present. The title is a plain
 * resource. The subtitle resource is formatted with the number of entries in rxPickingProcessInfo,
 * so two entries pass 2 as its only format argument and an empty list passes 0.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class PickupRxWithPresentInfoSectionTitle(
    private val model: ShoppingListItemModel.PickupRxBarcodePresentInfoDelivery,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This key differs from the keys used by the other pickup section headers.
        SectionTitle(
            spec = SectionTitleSpec.ofTitleWithSubtitle(
                key = "pickup_rx_present_info_section_header",
                title = ResourceText(model.title),
                subtitle = ResourceTextWithFormatArgs(
                    resource = model.subtitle,
                    formatArgs = listOf(model.rxPickingProcessInfo.size)
                )
            )
        )
    }
}
