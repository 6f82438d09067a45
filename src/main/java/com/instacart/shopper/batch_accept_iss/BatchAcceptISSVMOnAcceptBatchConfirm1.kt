package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * This is after the runner agrees to accept the batch.
 *
 * Fetches the batch, overriding the cache, runs the pre-accept step and then transitions the batch.
 */
class BatchAcceptISSVMOnAcceptBatchConfirm1<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
) : Function<BatchAcceptISSEvent.AcceptBatchConfirm, ObservableSource<out BatchAcceptISSResult>> {
    /**
     * The cache is bypassed so the pre-accept step works on current data. switchMap drops an
     * unfinished transition when a new batch arrives.
     */
    override fun apply(event: BatchAcceptISSEvent.AcceptBatchConfirm): ObservableSource<out BatchAcceptISSResult> =
        vm.onPreAccept(vm.batchRepo.batchOnce(vm.batchId, true).map(BatchAcceptISSVMOnAcceptBatchConfirm11).toObservable())
            .map(BatchAcceptISSVMOnAcceptBatchConfirm12)
            .switchMap(TransitionBatchFlow(vm))
}
