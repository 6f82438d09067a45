/*
 * Builds the switch from batch-list mode to batch mode for a clicked batch, carrying the batch
 * data of the event bound at construction.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal class BatchModeMapper(
    private val viewModel: BatchListMapVM,
    private val event: BatchClickEvent
) : Function<Any, ISLce<BatchListMapResult>> {
    override fun apply(viewState: Any): ISLce<BatchListMapResult> {
        viewState as BatchListMapState
        // Tracking runs as a side effect on every state this mapper receives, and the from and to
        // modes are fixed rather than read from the state.
        viewModel.trackModeChange(
            BatchListMode.BATCH_LIST,
            BatchListMode.BATCH,
        )
        return ISLce.Content(BatchModeResult(event.batchData))
    }
}
