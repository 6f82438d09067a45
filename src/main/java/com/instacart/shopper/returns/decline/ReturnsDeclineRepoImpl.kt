/*
 * Sends a batch's decline reason to the decline-return service. The call runs as a coroutine on
 * the injected IO dispatcher and is exposed as a Completable with retryExponential applied.
 */
package com.instacart.shopper.returns.decline

import io.reactivex.rxjava3.core.Completable
import com.instacart.shopper.api.ext.retryExponential
import instacart.fulfillment.public_apis.returns.decline_return.v1.DeclineReturnServiceApi
import instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsRequest
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class ReturnsDeclineRepoImpl constructor(
    private val declineReturnServiceApi: DeclineReturnServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : ReturnsDeclineRepo {
    override fun submitDeclineReason(batchId: Long, declineReason: String): Completable {
        // rxCompletable starts the block only on subscription. It completes when the block returns
        // and errors if the block throws.
        return rxCompletable(ioCoroutineDispatcher) {
            val request = UploadDeclineReturnReasonsRequest(
                batchId,
                declineReason
            )
            // The block runs again on each subscription, so any resubscription by retryExponential
            // rebuilds and resends the request.
            declineReturnServiceApi.UploadDeclineReturnReasons(request)
        }.retryExponential(3)
    }
}
