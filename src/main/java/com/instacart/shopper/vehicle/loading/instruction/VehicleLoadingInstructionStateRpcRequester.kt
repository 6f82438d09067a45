/*
 * Supplies the state RPC layer with the vehicle loading instructions response for a batch and
 * exposes the Wire adapter for that response type. The suspend service call runs on the IO
 * dispatcher inside an Rx Single.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.VehicleLoadingInstructionsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Fetches the vehicle loading instructions of the state's batch, which VehicleLoadingInstructionVM
 * reads back from the state RPC cache.
 */
class VehicleLoadingInstructionStateRpcRequester(
  private val ioDispatcher: CoroutineDispatcher,
  private val vehicleLoadingInstructionsScreenDetailsServiceApi: VehicleLoadingInstructionsScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

  /**
   * Fixed at true, so this requester never reports itself disabled.
   */
  override val isEnabled: Boolean = true

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    // The request carries only the meta's batch id. rxSingle starts the call anew on each
    // subscription, so any resubscription made by retryExponential repeats the RPC.
    return rxSingle(ioDispatcher) {
      vehicleLoadingInstructionsScreenDetailsServiceApi.GetScreenDetails(GetScreenDetailsRequest(batch_id = meta.batchId()))
    }.retryExponential(1)
  }
}
