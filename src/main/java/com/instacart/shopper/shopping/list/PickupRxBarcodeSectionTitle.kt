/*
 * Shows the header for the Rx pickup barcode section. Its title and subtitle resources are taken
 * unchanged from the model, with no format arguments.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class PickupRxBarcodeSectionTitle(
    private val model: ShoppingListItemModel.PickupRxBarcode,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // PickupBarcodeSectionTitle uses this same fixed key.
        SectionTitle(
            spec = SectionTitleSpec.ofTitleWithSubtitle(
                key = "pickup_barcode_section_header",
                title = ResourceText(model.title),
                subtitle = ResourceText(model.subtitle)
            )
        )
    }
}
