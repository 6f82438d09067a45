/*
 * Renders one lazy-list row that pairs the bc_hint2 string, in emphasized body style, with the
 * Hidden icon on the leading side, then builds the spec and hands it to DsRow.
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

internal val BlockCustomerHint2Row: @Composable LazyItemScope.() -> Unit = {
    val rowSpec: DsRowSpec = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular
    ).apply {
        // Only the leading slot is filled in this block, so the trailing body style given to the
        // builder has no trailing label to style in this row.
        leading(
            label(ResourceText(R.string.bc_hint2)),
            DsRowSpec.LeadingOption.Icon(Icons.Hidden, null)
        )
    }.build("")
    DsRow(rowSpec)
}
