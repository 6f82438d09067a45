/*
 * Renders a two-part row for an Rx pickup. The leading side holds a fixed ID label, and the
 * trailing side holds the encoded barcode value as raw text. The row has no click handling and
 * sends no events.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.shopping.list.impl.R

internal class PickupRxBarcodeTextRow(
    private val encodedValue: String,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DsRow(
            RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
            )
                .also { builder ->
                    val label = builder.label(ResourceText(R.string.is_pickup_id))
                    // Only the label is passed here, so this leading side has no icon option.
                    builder.leading(label)
                    // The trailing side gets the string directly rather than a resource, so the
                    // encoded value is shown as given, with no lookup or formatting.
                    builder.trailing(encodedValue)
                }
                .build(id = "")
        )
    }
}
