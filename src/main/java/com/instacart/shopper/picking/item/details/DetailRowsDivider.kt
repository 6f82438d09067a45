/*
 * Draws a sub-section divider for a DetailsRow.Divider and uses the row's own id as the divider
 * id.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

class DetailRowsDivider(private val detailRow: DetailsRow) {

    @Composable
    fun LazyItemScope.Content() {
        // Any other DetailsRow subtype throws a ClassCastException here.
        Divider(DividerSpec.SubSection((detailRow as DetailsRow.Divider).id))
    }
}
