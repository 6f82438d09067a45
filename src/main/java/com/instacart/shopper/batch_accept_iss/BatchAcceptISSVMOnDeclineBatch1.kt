/*
 * Chooses between reloading the batch to look for a server dialog and declining at once, then
 * wraps either stream in BatchAcceptISSVM.withLce.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Declines the batch, first asking for confirmation when the event requires it.
 */
class BatchAcceptISSVMOnDeclineBatch1<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
) : Function<BatchAcceptISSEvent.DeclineBatch, ObservableSource<out BatchAcceptISSResult>> {
    override fun apply(event: BatchAcceptISSEvent.DeclineBatch): ObservableSource<out BatchAcceptISSResult> {
        val declineOperation = if (event.requiresConfirmation) {
            // A fresh load with the flag set to true lets BatchAcceptISSVMOnDeclineBatch11 read
            // the current decline buttons.
            vm.batchRepo.batchOnce(vm.batchId, true)
                .flatMapObservable(BatchAcceptISSVMOnDeclineBatch11(event, vm))
        } else {
            vm.declineBatch(event)
        }
        return BatchAcceptISSVM.withLce(declineOperation)
    }
}
