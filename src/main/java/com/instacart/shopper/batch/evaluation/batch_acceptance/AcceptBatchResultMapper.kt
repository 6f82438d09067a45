package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.content.Intent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the intent from a successful accept to content, keeps the primary action enabled and
 * carries the intent along.
 */
internal object AcceptBatchResultMapper : Function<Intent, ISLce<AcceptBatchResult>> {
    override fun apply(t: Intent): ISLce<AcceptBatchResult> {
        return ISLce.Content(
            AcceptBatchResult(
                loading = true,
                intent = t
            )
        )
    }
}
