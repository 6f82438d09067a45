/*
 * Shows the header for the pickup barcode section. Its title and subtitle are string resources
 * taken unchanged from the model, with no format arguments.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class PickupBarcodeSectionTitle(
    private val model: ShoppingListItemModel.PickupBarcode,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // PickupRxBarcodeSectionTitle uses this same fixed key.
        SectionTitle(
            spec = SectionTitleSpec.ofTitleWithSubtitle(
                key = "pickup_barcode_section_header",
                title = ResourceText(model.title),
                subtitle = ResourceText(model.subtitle)
            )
        )
    }
}
