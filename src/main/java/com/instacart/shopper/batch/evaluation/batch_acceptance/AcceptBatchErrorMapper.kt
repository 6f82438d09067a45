package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Turns any failure in the accept chain into an error result. The primary action is disabled and
 * the cause is kept.
 */
internal object AcceptBatchErrorMapper : Function<Throwable, ISLce<AcceptBatchResult>> {
    override fun apply(t: Throwable): ISLce<AcceptBatchResult> {
        return ISLce.Error(
            AcceptBatchResult(
                loading = false,
                error = t
            ),
            t
        )
    }
}
