/*
 * Names a milestone by its ids, with an optional batch id or virtual batch uuid.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

data class MilestoneData(
    val ids: List<String>,
    val batchId: Long?,
    val virtualBatchUuid: String?
)
