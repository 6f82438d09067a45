package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.topbar.TopBarData

/**
 * Top bar content that the batch map shows for the batch being evaluated.
 */
data class UpdateBatchTopBarEvent(val data: TopBarData?) : BatchListMapEvent()
