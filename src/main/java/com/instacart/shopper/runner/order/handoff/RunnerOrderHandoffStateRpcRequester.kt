/*
 * Fetches the runner order handoff screen details over RPC for the omega state layer. It turns the
 * suspending service call into an RxJava Single that runs on the injected IO dispatcher.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateRunnerOrderHandoff
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.RunnerOrderHandoffScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class RunnerOrderHandoffStateRpcRequester(
  val ioDispatcher: CoroutineDispatcher,
  val service: RunnerOrderHandoffScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

  /**
   * Always true for this requester.
   */
  override val isEnabled: Boolean = true

  /**
   * The meta must be a MetaOrderHandoff, since any other type makes the cast throw
   * ClassCastException. After the cast, Kotlin smart-casts meta, so its fields can be read
   * directly.
   */
  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // A null workUnitIds is sent as an empty list, and the resulting Single is passed through
      // retryExponential with 3 as its argument.
      service.GetScreenDetails(
        GetScreenDetailsRequest(
          batch_id = (meta as OmegaStateRunnerOrderHandoff.MetaOrderHandoff).batchId(),
          ordered_work_unit_ids = meta.workUnitIds ?: emptyList(),
          order_delivery_ids = meta.orderDeliveryIds,
        )
      )
    }.retryExponential(3)
  }
}
