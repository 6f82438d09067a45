/*
 * Fetches the picking-item screen details over RPC for the omega state layer. getStateRpcResponse
 * builds a GetScreenDetailsRequest from picking metadata. It runs the service call in a coroutine
 * on the injected IO dispatcher and exposes the response as an RxJava Single. The response's Wire
 * adapter is exposed for the interface.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithPickingState
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.PickingItemScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class PickItemStateRpcRequester(
   private val ioDispatcher: CoroutineDispatcher,
   private val pickingItemScreenDetailsServiceApi: PickingItemScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER
  override val isEnabled: Boolean
    get() = true

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // If meta is not OmegaMetaWithPickingState, the cast throws, and the returned Single fails
      // with that error.
      val state = meta as OmegaMetaWithPickingState
      // A missing order item id becomes 0 and a missing location code an empty string, so the
      // request is still sent.
      val request = GetScreenDetailsRequest(state.batchId(), state.orderItemId ?: 0L, state.locationCode ?: "")
      pickingItemScreenDetailsServiceApi.GetScreenDetails(request)
    }
  }
}
