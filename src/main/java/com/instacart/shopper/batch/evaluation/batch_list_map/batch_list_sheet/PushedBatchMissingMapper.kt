/*
 * Maps a pushed-batch presence check to a result: a no-op when the pushed batch is in the list,
 * otherwise a PushedBatchMissingEffect for the view.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object PushedBatchMissingMapper : Function<Any, Any> {

    override fun apply(data: Any): Any {
        data as BatchListSheetVM.BatchPresenceData
        return if (data.pushedBatchPresent) {
            ISLce.Content(NoOpResult)
        } else {
            ISLce.Content(ViewEffectResult(BatchListSheetEffect.PushedBatchMissingEffect()))
        }
    }
}
