package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.rows.NavigationRow

class DetailRowsNavigationRow(private val detailRow: DetailsRow) {
    @Composable
    fun LazyItemScope.Content() {
        // Requires a DetailsRow.NavigationRow; modifier and padding keep their defaults.
        NavigationRow((detailRow as DetailsRow.NavigationRow).spec)
    }
}
