/*
 * Draws a plain heading row in the shopping list whose leading label uses emphasized body text.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder

internal class AddOrderItemChangeToDoLabelContent(private val label: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular
            ).apply {
                // Only the leading slot is filled, so the body-regular trailing style set above
                // has no label to apply to.
                leading(label(label))
            }.build("")
        )
    }
}
