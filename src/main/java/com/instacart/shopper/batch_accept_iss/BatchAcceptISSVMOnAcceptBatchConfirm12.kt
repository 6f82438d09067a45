package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object BatchAcceptISSVMOnAcceptBatchConfirm12 : Function<ISBatch, BatchAcceptISSEvent.TransitionBatch> {
    /**
     * The batch itself is ignored; the shopper has already confirmed, so the transition skips the
     * confirmation dialog.
     */
    override fun apply(batch: ISBatch) = BatchAcceptISSEvent.TransitionBatch(withoutConfirmation = true)
}
