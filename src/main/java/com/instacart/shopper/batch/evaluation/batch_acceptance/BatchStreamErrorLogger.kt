/*
 * Logs a batch stream error at warning level, tagged with the view model's current batch id.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

class BatchStreamErrorLogger(
    private val vm: BatchAcceptanceVM,
) : Consumer<Any> {
    override fun accept(error: Any) {
        // The input must be a Throwable, or the cast throws.
        vm.batchData.batchId.also { vm.log(Log.WARN, error as Throwable, "batch stream error", it) }
    }
}
