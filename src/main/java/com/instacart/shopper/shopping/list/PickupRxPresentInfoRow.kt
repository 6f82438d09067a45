/*
 * Shows one label and value from prescription picking info as a design-system row inside a lazy
 * list, with the label on the leading side and the value on the trailing side.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.data.prescription.RxPickingProcessInfo

internal class PickupRxPresentInfoRow(
    private val info: RxPickingProcessInfo,
) {

    /**
     * As a LazyItemScope extension, this can only be called from inside a lazy list item's scope.
     */
    @Composable
    fun LazyItemScope.Content() {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading("${info.label}")
        builder.trailing("${info.value}")
        DsRow(builder.build(""))
    }
}
