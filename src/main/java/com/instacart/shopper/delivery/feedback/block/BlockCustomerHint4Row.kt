/*
 * Produces a single lazy-list row that shows the bc_hint4 string beside the Support icon, with the
 * leading label in emphasized body style; the spec is built and passed straight to DsRow.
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

internal val BlockCustomerHint4Row: @Composable LazyItemScope.() -> Unit = {
    val rowSpec: DsRowSpec = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular
    ).apply {
        // This row sets only a leading label and icon, which leaves the builder's trailing body
        // style unused here.
        leading(
            label(ResourceText(R.string.bc_hint4)),
            DsRowSpec.LeadingOption.Icon(Icons.Support, null)
        )
    }.build("")
    DsRow(rowSpec)
}
