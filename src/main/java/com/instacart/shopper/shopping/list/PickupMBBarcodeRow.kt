/*
 * Renders a pickup barcode row for one PickingBarcode, not for a whole model, so each instance
 * draws a single barcode. The layout and tap behaviour match the single-barcode row. A formatted
 * label carries the delivery badge label, and a barcode icon's click sends a view-barcode event
 * with the barcode value, bitmap and label. A fixed trailing text completes the row.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.shopping.list.impl.R

/**
 * barcode supplies every value shown and sent. eventConsumer runs only when the icon is tapped.
 */
internal class PickupMBBarcodeRow(
    private val barcode: PickingBarcode,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val spec = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
        ).also { builder ->
            val label = builder.label(
                ResourceTextWithFormatArgs(
                    R.string.is_picking_pickupBarcode_label,
                    listOf(barcode.deliveryBadgeLabel),
                )
            )
            // The click lambda reads barcode's fields when the tap happens. Because barcode is a
            // val fixed at construction, every tap on this row sends the same values.
            builder.leading(
                label,
                DsRowSpec.LeadingOption.Icon(
                    Icons.Barcode,
                    onClick = {
                        eventConsumer(
                            ShoppingListEvent.ViewBarcodeEvent(
                                barcode = barcode.barcode,
                                barcodeBitmap = barcode.barcodeBitmap,
                                barcodeLabel = barcode.deliveryBadgeLabel,
                            )
                        )
                    }
                ),
            )
            builder.trailing(builder.label(ResourceText(R.string.sl_view_text)), null)
        }.build(id = "")

        // DsRow draws the finished spec, which is built again on each call to invoke.
        DsRow(spec)
    }
}
