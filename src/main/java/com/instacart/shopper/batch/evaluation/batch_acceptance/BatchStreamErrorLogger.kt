package com.instacart.shopper.batch.evaluation.batch_acceptance

import io.reactivex.rxjava3.functions.Consumer

class BatchStreamErrorLogger(
    private val vm: BatchAcceptanceVM,
) : Consumer<Any> {
    override fun accept(p0: Any) {
        vm.batchData.batchId.also { vm.log(5, p0 as Throwable, "batch stream error", it) }
    }
}
