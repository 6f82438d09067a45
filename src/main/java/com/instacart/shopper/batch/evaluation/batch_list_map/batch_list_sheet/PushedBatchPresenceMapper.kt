/*
 * Builds presence data for one push event from a batch list update. It collects each virtual batch
 * uuid and checks whether the pushed uuid is among them.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import io.reactivex.rxjava3.functions.Function

internal class PushedBatchPresenceMapper(private val event: BatchListSheetEvent.BatchPushEvent) : Function<Any, Any> {

    override fun apply(batchesUpdated: Any): Any {
        batchesUpdated as BatchesData
        val presentBatchesUuids = batchesUpdated.virtualBatches.map { it.uuid }
        // An empty list gives false, as for pushed "x" with no batches; with [x, y] the result is
        // true.
        val pushedBatchPresent = if (presentBatchesUuids.isNotEmpty()) {
            presentBatchesUuids.any { it == event.pushedBatchUuid }
        } else {
            false
        }
        return BatchListSheetVM.BatchPresenceData(
            presentBatchesUuids = presentBatchesUuids,
            pushedBatchPresent = pushedBatchPresent,
        )
    }
}
