/*
 * Fetches find-driver curbside screen details by building a GetScreenDetailsRequest from the Omega
 * meta and calling the service on the given dispatcher, returned as an Rx Single wrapped in
 * retryExponential(3).
 */
package com.instacart.shopper.handoff.driver

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.FindDriverScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class FindDriverCurbsideRpcRequester(
  val dispatcher: CoroutineDispatcher,
  val service: FindDriverScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val adapter: ProtoAdapter<GetScreenDetailsResponse> =
    GetScreenDetailsResponse.ADAPTER

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> =
    rxSingle(dispatcher) {
      // Any other meta type makes this cast throw ClassCastException, which fails the Single;
      // after it, the smart cast allows the curbside meta fields to be read.
      meta as OmegaStateFindDriverCurbside.MetaFindDriverCurbside

      // A null workUnitIds is sent as an empty list.
      val request = GetScreenDetailsRequest(
        batch_id = meta.batchId(),
        order_delivery_ids = meta.orderDeliveryIds,
        ordered_work_unit_ids = meta.workUnitIds ?: emptyList()
      )

      // rxSingle starts this coroutine only on subscription, so each subscription sends the
      // request again.
      service.GetScreenDetails(request)
    }.retryExponential(3)

  override val isEnabled: Boolean = true
}
