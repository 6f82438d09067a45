/*
 * Handles a request to show the batch list by tracking the mode change and emitting a mode result.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal class ShowBatchListMapper(
    private val vm: BatchListMapVM
) : Function<ShowBatchListModeEvent, ISLce<BatchListModeResult>> {
    override fun apply(t: ShowBatchListModeEvent): ISLce<BatchListModeResult> {
        // Always records BATCH to BATCH_LIST, whatever the current mode; only the animation data
        // comes from the event.
        vm.trackModeChange(
            BatchListMode.BATCH,
            BatchListMode.BATCH_LIST
        )
        return ISLce.Content(BatchListModeResult(animationData = t.animationData))
    }
}
