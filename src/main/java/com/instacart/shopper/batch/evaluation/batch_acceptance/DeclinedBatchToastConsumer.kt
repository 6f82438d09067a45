/*
 * Handles a declined-batch toast event by ending the batch evaluation with the event's reason and
 * tracking that end in analytics.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclinedBatchToastEvent
import io.reactivex.rxjava3.functions.Consumer

class DeclinedBatchToastConsumer(
    private val vm: BatchAcceptanceVM,
) : Consumer<Any> {
    override fun accept(event: Any) {
        event as DeclinedBatchToastEvent
        // This emission completes LoadBatchMapper's shared batch stream through its takeUntil.
        vm.endBatchEvaluationRelay.accept(event.reason)
        vm.analytics.trackBatchEvaluationEnd(event.reason)
    }
}
