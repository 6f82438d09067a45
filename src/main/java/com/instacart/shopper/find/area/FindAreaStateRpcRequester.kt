/*
 * Fetches find-area screen details for the Omega state flow. The meta is cast to the find-area
 * meta and turned into a request carrying the batch id and ordered work unit ids. The suspending
 * API call runs on the IO dispatcher, wrapped as an RxJava Single and retried through
 * retryExponential(3).
 */
package com.instacart.shopper.find.area

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateFindArea
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.FindAreaScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class FindAreaStateRpcRequester(
  private val ioDispatcher: CoroutineDispatcher,
  private val findAreaScreenDetailsServiceApi: FindAreaScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

  override val isEnabled: Boolean = true

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // Any other meta type fails this cast with ClassCastException, which surfaces as an error of
      // the Single.
      val findArea = meta as OmegaStateFindArea.MetaFindArea

      // Null work unit ids are sent as an empty list.
      val request = GetScreenDetailsRequest(
        batch_id = findArea.batchId(),
        ordered_work_unit_ids = findArea.workUnitIds.orEmpty()
      )

      findAreaScreenDetailsServiceApi.GetScreenDetails(request)
    }.retryExponential(3)
  }
}
