package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetData

/**
 * A result event that loads the [BatchSheetData] into the expanding sheet display UI.
 *
 * @property batchesCount The amount of batches contained within [batchSheetData].
 */
data class LoadBatchListResult(
    val loading: Boolean,
    val header: BatchSheetHeaderState,
    val batchSheetData: BatchSheetData,
    val batchesCount: Int
) : BatchListSheetResult()
