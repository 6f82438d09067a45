package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData

/**
 * Event of a click on the batch
 */
data class BatchClickEvent(
    val batchData: BatchAcceptanceData.BatchListBatchAcceptanceData
) : BatchListMapEvent()
