package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ConfirmDeclineEvent
import io.reactivex.rxjava3.functions.Consumer

internal class ConfirmDeclineConsumer(
    private val vm: BatchAcceptanceVM
) : Consumer<ConfirmDeclineEvent> {

    override fun accept(event: ConfirmDeclineEvent) {
        // Publishes the decline reason to the relay, then records it as the evaluation end reason.
        vm.endBatchEvaluationRelay.accept(event.reason)
        vm.analytics.trackBatchEvaluationEnd(event.reason)
    }
}
