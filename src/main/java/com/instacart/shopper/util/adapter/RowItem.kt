/*
 * Pairs an adapter item with the RowType that labels its row.
 */
package com.instacart.shopper.util.adapter

data class RowItem<T : ISBaseAdapterItem>(
    val rowType: RowType,
    val data: T
)
