/*
 * An effect whose collapseBatchList flag defaults to true when callers omit it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ToggleBatchListSheetEffect(
    val collapseBatchList: Boolean = true,
): BatchListMapEffect()
