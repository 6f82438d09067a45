/*
 * Fetches the delivery list screen state for the Omega state layer. getStateRpcResponse sends the
 * batch and order delivery ids from the meta to GetDeliveryList on the IO dispatcher, wraps the
 * call in an Rx Single and passes it through retryExponential. adapter gives the Wire adapter for
 * the response.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryListServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class DeliveryListStateRpcRequester(
  private val ioDispatcher: CoroutineDispatcher,
  private val deliveryListServiceApi: DeliveryListServiceApi
) : OmegaStateRpcRequester<GetDeliveryListResponse> {

  override val adapter: ProtoAdapter<GetDeliveryListResponse>
    get() = GetDeliveryListResponse.ADAPTER

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetDeliveryListResponse> {
    return rxSingle(ioDispatcher) {
      // Because the cast runs inside rxSingle, a meta that is not MetaDeliveryList becomes an
      // error of the returned Single rather than an exception thrown to the caller.
      val deliveryListMeta = meta as OmegaStateDeliveryList.MetaDeliveryList
      deliveryListServiceApi.GetDeliveryList(
        request = GetDeliveryListRequest(
          batch_ids = deliveryListMeta.batchIds,
          order_delivery_ids = deliveryListMeta.orderDeliveryIds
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
