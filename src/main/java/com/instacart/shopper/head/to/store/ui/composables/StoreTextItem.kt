/*
 * Returns an indexed lazy-list item lambda that draws the StoreText at that index as a DsRow with
 * the entry's label and leading icon.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.head.to.store.models.StoreText

internal fun StoreTextItem(
    items: List<StoreText>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val storeText = items[index]
    DsRow(
        spec =
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular
            ).apply {
                // Only the leading slot is set, with a single label line.
                leading(
                    storeText.label,
                    DsRowSpec.LeadingOption.Icon(storeText.leadingIcon, null)
                )
            }.build("")
    )
}
