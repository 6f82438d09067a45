/*
 * Turns any trigger into a batch refresh that, once it completes, emits one no-op result; a
 * refresh error propagates instead.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class RefreshTriggerMapper(private val vm: BatchListSheetVM) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return vm.batchListRepo.virtualBatchRepo.refreshBatches()
            .andThen(Observable.just(ISLce.Content(NoOpResult)))
    }
}
