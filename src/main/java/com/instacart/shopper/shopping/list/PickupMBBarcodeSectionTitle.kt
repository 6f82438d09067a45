/*
 * Shows the header for the multi-delivery pickup barcode section. The title is a plain resource.
 * The subtitle resource is formatted with the number of barcodes in the model, so three barcodes
 * pass 3 as its only format argument and an empty list passes 0.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class PickupMBBarcodeSectionTitle(
    private val model: ShoppingListItemModel.PickupBarcodeMultiDelivery,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This key differs from the keys of the single-barcode and Rx pickup headers.
        SectionTitle(
            spec = SectionTitleSpec.ofTitleWithSubtitle(
                key = "pickup_mb_barcode_section_header",
                title = ResourceText(model.title),
                subtitle = ResourceTextWithFormatArgs(
                    resource = model.subtitle,
                    formatArgs = listOf(model.barcodes.size)
                )
            )
        )
    }
}
