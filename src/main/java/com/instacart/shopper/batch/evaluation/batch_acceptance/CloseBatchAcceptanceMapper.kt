package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Every close event maps to the same close effect. The event's contents are ignored.
 */
internal object CloseBatchAcceptanceMapper : Function<CloseBatchAcceptanceEvent, ISLce<ViewResult>> {
    override fun apply(event: CloseBatchAcceptanceEvent): ISLce<ViewResult> {
        return ISLce.Content(
            ViewEffectResult(CloseBatchAcceptanceEffect)
        )
    }
}
