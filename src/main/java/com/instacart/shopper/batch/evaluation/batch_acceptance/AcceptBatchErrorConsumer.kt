package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.util.Log
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler
import com.instacart.shopper.virtual.batches.VirtualBatchException.FailedToFetchBatchAfterAcceptException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Side effect for a failed accept. It only tracks and logs, so the error still reaches downstream
 * handlers such as onErrorReturn.
 */
internal class AcceptBatchErrorConsumer(
    private val vm: BatchAcceptanceVM,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        when {
            // Analytics counts this as an accepted batch, yet the stream still ends in an error
            // result.
            t is FailedToFetchBatchAfterAcceptException -> {
                // Failing to fetch the batch after a successful accept still counts as a successful accept
                vm.analytics.trackAction("accept_request_succeeded")
                vm.analytics.trackBatchEvaluationEnd(BatchEvaluationEndReason.ACCEPT_REQUEST_SUCCEEDED)

                // This is logged as a warning rather than an error because the accept itself went
                // through.
                if (vm.shouldLogException(t)) {
                    vm.log(
                        priority = Log.WARN,
                        throwable = t,
                        message = "failed to fetch batch after successful accept",
                        batchId = vm.batchData.batchId
                    )
                }
            }

            // A taken batch is tracked as a failure but never logged.
            t is BatchEventHandler.EventHandlerException.BatchTakenException -> vm.trackAcceptFailure(t)
            else -> {
                vm.trackAcceptFailure(t)
                if (vm.shouldLogException(t)) {
                    vm.log(
                        priority = Log.ERROR,
                        throwable = t,
                        message = "accept batch error",
                        batchId = vm.batchData.batchId
                    )
                }
            }
        }
    }
}
