package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.content.Intent
import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import io.reactivex.rxjava3.functions.Consumer

/**
 * Side effect for a successful accept. It records the accepted outcome in analytics and leaves the
 * intent unchanged.
 */
internal class AcceptBatchSuccessConsumer(
    private val vm: BatchAcceptanceVM,
) : Consumer<Intent> {

    override fun accept(t: Intent) {
        vm.analytics.trackAction("accept_request_succeeded")
        vm.analytics.trackBatchEvaluationEnd(BatchEvaluationEndReason.ACCEPT_REQUEST_SUCCEEDED)
    }
}
