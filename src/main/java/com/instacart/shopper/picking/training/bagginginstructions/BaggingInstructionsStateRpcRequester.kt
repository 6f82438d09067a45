/*
 * Fetches bagging-instructions screen details for the omega state machine. getStateRpcResponse
 * casts the given meta to the bagging-instructions meta and builds a GetScreenDetailsRequest from
 * it. It calls the service on ioDispatcher and returns the response as an Rx Single wrapped in
 * retryExponential. The adapter field supplies the Wire ProtoAdapter for that response type.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateBaggingInstructions
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BaggingInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BaggingInstructionsStateRpcRequester(
  val ioDispatcher: CoroutineDispatcher,
  val baggingInstructionsServiceApi: BaggingInstructionsScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER
  override val isEnabled = true

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    return rxSingle(ioDispatcher) {
      // Any other meta type makes this cast throw; inside rxSingle that becomes an error of the
      // returned Single rather than a thrown exception.
      val metaBaggingInstructions = meta as OmegaStateBaggingInstructions.MetaBaggingInstructions
      // Arguments: batch id, order delivery ids, work unit ids, screen type
      baggingInstructionsServiceApi.GetScreenDetails(
        GetScreenDetailsRequest(
          metaBaggingInstructions.batchId(),
          metaBaggingInstructions.orderDeliveryIds,
          metaBaggingInstructions.workUnitIds ?: listOf(),
          metaBaggingInstructions.screenType ?: "",
        )
      )
    }.retryExponential()
  }
}
