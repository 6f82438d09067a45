/*
 * Renders a DetailsRow.ContentRow by passing its prebuilt spec to ContentRow. Any other DetailsRow
 * subtype fails the cast with a ClassCastException.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.rows.ContentRow

class DetailRowsContentRow(private val detailRow: DetailsRow) {
    @Composable
    fun LazyItemScope.Content() {
        ContentRow((detailRow as DetailsRow.ContentRow).spec)
    }
}
