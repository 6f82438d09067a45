package com.instacart.shopper.batch.evaluation.batch_acceptance

import io.reactivex.rxjava3.functions.Consumer

class BatchStreamErrorLogger(
    private val vm: BatchAcceptanceVM,
) : Consumer<Any> {
    override fun accept(error: Any) {
        vm.batchData.batchId.also { vm.log(5, error as Throwable, "batch stream error", it) }
    }
}
