/*
 * Fetches delivery screen details for the Omega state layer. getStateRpcResponse builds a
 * GetScreenDetailsRequest from the delivery meta, runs GetScreenDetails on the IO dispatcher
 * inside an Rx Single and passes it through retryExponential. adapter gives the Wire adapter for
 * the response.
 */
package com.instacart.shopper.delivering.state.rpc

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class DeliveryStateRpcRequester(
  private val ioDispatcher: CoroutineDispatcher,
  private val baggingInstructionsServiceApi: DeliveryScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
  override val adapter: ProtoAdapter<GetScreenDetailsResponse>
    get() = GetScreenDetailsResponse.ADAPTER

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // Because the cast runs inside rxSingle, a meta that is not MetaDelivery ends as an error of
      // the returned Single instead of a thrown exception.
      val deliveryMeta = meta as OmegaStateDelivery.MetaDelivery
      baggingInstructionsServiceApi.GetScreenDetails(
        GetScreenDetailsRequest(
          batch_id = deliveryMeta.batchId(),
          order_delivery_id = deliveryMeta.orderDeliveryId(),
          ordered_work_unit_ids = deliveryMeta.workUnitIds ?: emptyList()
        )
      )
    }.retryExponential()
  }

  /**
   * This is fixed at true, so the property never turns this requester off.
   */
  override val isEnabled: Boolean
    get() = true
}
