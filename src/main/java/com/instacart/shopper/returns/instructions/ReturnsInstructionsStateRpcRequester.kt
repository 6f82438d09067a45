/*
 * Loads the return instructions screen details for the Omega state layer. getStateRpcResponse
 * takes return-instruction meta, builds a GetScreenDetailsRequest from its batch and work unit
 * ids, calls the screen details service on the IO dispatcher inside rxSingle, and returns the
 * response as a Single with retryExponential(3) applied. The adapter gives callers the proto codec
 * for that response type.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateReturnInstruction
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class ReturnsInstructionsStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val returnInstructionsScreenDetailsServiceApi: ReturnInstructionsScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val adapter: ProtoAdapter<GetScreenDetailsResponse> =
        GetScreenDetailsResponse.ADAPTER

    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // The cast means any other OmegaMeta type throws here, and rxSingle delivers that
            // exception as an error on the returned Single.
            meta as OmegaStateReturnInstruction.MetaReturnInstruction
            val request = GetScreenDetailsRequest(
                batch_id = meta.batchId(),
                ordered_work_unit_ids = meta.workUnitIds ?: emptyList()
            )
            returnInstructionsScreenDetailsServiceApi.GetScreenDetails(request)
        }.retryExponential(3)
    }
}
