/*
 * Fetches the bypass checkout batch completion summary for the omega state flow and exposes it as
 * an RxJava Single, with the response's Wire adapter for decoding. The caller must pass
 * start-batch-completion metadata, whose batch id and order delivery id build the request. The
 * suspending service call runs on the injected IO dispatcher, and its Single is passed through
 * retryExponential with an argument of 1.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BypassCheckoutCompletionSummaryRequester(
  private val serviceApi: BypassCheckoutServiceApi,
  private val ioDispatcher: CoroutineDispatcher
) : OmegaStateRpcRequester<GetBypassCheckoutBatchCompletionSummaryResponse> {

  override val isEnabled: Boolean = true
  override val adapter: ProtoAdapter<GetBypassCheckoutBatchCompletionSummaryResponse> =
    GetBypassCheckoutBatchCompletionSummaryResponse.ADAPTER

  override fun getStateRpcResponse(
    meta: OmegaMeta
  ): Single<GetBypassCheckoutBatchCompletionSummaryResponse> {
    // Any other metadata type throws IllegalStateException right away, before a Single is built.
    val typed = (meta as? MetaBypassCheckoutStartBatchCompletion)
      ?: error("expected MetaBypassCheckoutStartBatchCompletion")

    // rxSingle starts the service call only when the Single is subscribed, then emits its result
    // or error.
    return rxSingle(ioDispatcher) {
      serviceApi.GetBypassCheckoutBatchCompletionSummary(
        request = GetBypassCheckoutBatchCompletionSummaryRequest(
          batch_id = typed.batchId(),
          order_delivery_id = (meta as MetaBypassCheckoutStartBatchCompletion).orderDeliveryId()
        )
      )
    }.retryExponential(1)
  }
}
