/*
 * Holds the batch reentry screen state; a new instance starts loading, with no top bar, empty map
 * data and no known active batch.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry

import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.topbar.TopBarData

data class BatchReentryState(
    val isLoading: Boolean = true,
    val topBarData: TopBarData? = null,
    val batchMapData: BatchMapData = BatchMapData(),
    val activeBatchId: Long? = null,
)
