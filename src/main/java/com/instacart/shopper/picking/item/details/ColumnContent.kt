package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

/**
 * One entry of the item details column, drawn by Item.
 */
interface ColumnContent {
    @Composable
    fun Item()
}
