/*
 * Draws one lazy-list row: the bc_hint3 text appears on the leading side next to the Safety icon,
 * styled with the builder's emphasized body style, and the built spec is rendered by DsRow.
 */
package com.instacart.shopper.delivery.feedback.block

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.delivery.feedback.block.impl.R

internal val BlockCustomerHint3Row: @Composable LazyItemScope.() -> Unit = {
    val rowSpec: DsRowSpec = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular
    ).apply {
        // No trailing content is added here, so the trailingLabelStyle passed to RowBuilder has
        // nothing to apply to in this row.
        leading(
            label(ResourceText(R.string.bc_hint3)),
            DsRowSpec.LeadingOption.Icon(Icons.Safety, null)
        )
    }.build("")
    DsRow(rowSpec)
}
