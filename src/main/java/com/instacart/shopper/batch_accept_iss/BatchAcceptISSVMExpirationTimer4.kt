/*
 * For each countdown result, reloads the batch by id with the flag set to true, drops an empty
 * load through mapNotNull, and passes the loaded batch, with that same result, to
 * BatchAcceptISSVMExpirationTimer41.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Refetches the batch on every tick and hands it, together with the timer, to
 * [BatchAcceptISSVMExpirationTimer41].
 */
class BatchAcceptISSVMExpirationTimer4<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
    private val expirationBatch: ISBatch,
) : Function<BatchAcceptISSResult, ObservableSource<out BatchAcceptISSResult>> {
    /**
     * The cast throws ClassCastException for any result that is not an AcceptCountdownTimer.
     */
    override fun apply(result: BatchAcceptISSResult): ObservableSource<out BatchAcceptISSResult> {
        return vm.batchRepo.batchOnce(expirationBatch.id, true)
            .toObservable()
            .mapNotNull()
            .flatMap(BatchAcceptISSVMExpirationTimer41(result as BatchAcceptISSResult.AcceptCountdownTimer, vm))
    }
}
