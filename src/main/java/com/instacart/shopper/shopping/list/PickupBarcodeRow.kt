/*
 * Renders one tappable list row for a pickup barcode, built from a model and an event callback.
 * Invoking the class inside a lazy list item builds a row spec and then draws it with DsRow. The
 * leading side shows a formatted string that carries the barcode's delivery badge label, next to a
 * barcode icon. Tapping that icon sends a view-barcode event holding the barcode value, its bitmap
 * and the same badge label, and nothing is sent before a tap.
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
 * The model supplies every value shown and sent. eventConsumer is called only from the icon's
 * click handler, once per tap.
 */
internal class PickupBarcodeRow(
    private val model: ShoppingListItemModel.PickupBarcode,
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
                    listOf(model.barcode.deliveryBadgeLabel),
                )
            )
            // The label comes from this same builder, so it takes the emphasized leading style
            // given in the constructor.
            builder.leading(
                label,
                DsRowSpec.LeadingOption.Icon(
                    Icons.Barcode,
                    onClick = {
                        eventConsumer(
                            ShoppingListEvent.ViewBarcodeEvent(
                                barcode = model.barcode.barcode,
                                barcodeBitmap = model.barcode.barcodeBitmap,
                                barcodeLabel = model.barcode.deliveryBadgeLabel,
                            )
                        )
                    }
                ),
            )
            // The trailing text is a fixed string resource, styled with the regular trailing style
            // given to the builder.
            builder.trailing(builder.label(ResourceText(R.string.sl_view_text)), null)
        }.build(id = "")
        DsRow(spec)
    }
}
