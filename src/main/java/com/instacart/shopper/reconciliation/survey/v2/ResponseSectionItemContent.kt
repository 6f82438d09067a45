/*
 * Draws one selectable response row for the lazy-list item at a given index, as a composable
 * function value over (LazyItemScope, Int). Each row shows the spec's label, led by a radio that
 * reflects isSelected.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

internal class ResponseSectionItemContent(
        private val items: List<ResponseSpec>
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // match items.size.
        val spec = items[index]
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        // Tapping the radio only calls spec.onClick(); this row changes no state of its own.
        builder.leading(
            builder.label(spec.label),
            DsRowSpec.LeadingOption.Radio(spec.isSelected) { spec.onClick() }
        )
        DsRow(
            spec = builder.build("")
        )
    }
}
