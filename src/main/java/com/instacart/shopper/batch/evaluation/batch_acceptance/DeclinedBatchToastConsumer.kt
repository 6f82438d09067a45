package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclinedBatchToastEvent
import io.reactivex.rxjava3.functions.Consumer

class DeclinedBatchToastConsumer(
    private val vm: BatchAcceptanceVM,
) : Consumer<Any> {
    override fun accept(p0: Any) {
        p0 as DeclinedBatchToastEvent
        vm.endBatchEvaluationRelay.accept(p0.reason)
        vm.analytics.trackBatchEvaluationEnd(p0.reason)
    }
}
