/*
 * Turns the Boolean outcome of a decline request into a view result wrapped as ISLce content.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

class DeclineResultMapper(
    private val vm: BatchAcceptanceVM,
    private val event: DeclineEvent,
) : Function<Any, Any> {
    override fun apply(declined: Any): Any {
        return ISLce.Content(
            if (declined as Boolean) {
                vm.analytics.trackBatchEvaluationEnd(event.reason)
                vm.endBatchEvaluationRelay.accept(event.reason)
                ViewEffectResult(CloseBatchAcceptanceEffect)
            } else {
                NoOpResult
            }
        )
    }
}
