/*
 * Fetches driving screen details for a drive-to-store state as an Rx Single. The request is built
 * from the state's meta, and the suspending service call runs on the given dispatcher through
 * rxSingle. Failed calls go through retryExponential with 3 as its argument. The response's proto
 * adapter is exposed alongside.
 */
package com.instacart.shopper.head.to.store.usecase.getwork

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateDriveToStore
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.DrivingScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class DrivingStateRpcRequester(
  val ioDispatcher: CoroutineDispatcher,
  val service: DrivingScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // A meta of any other type makes this cast throw inside the Single, which then fails instead
      // of sending a request.
      val store = meta as OmegaStateDriveToStore.MetaDriveToStore
      service.GetScreenDetails(
        GetScreenDetailsRequest(
          store.batchId(),
          store.workUnitIds.orEmpty()
        )
      )
    }.retryExponential(3)
  }

  /**
   * The getter returns true on every read, so this requester is never switched off here.
   */
  override val isEnabled: Boolean
    get() = true
}
