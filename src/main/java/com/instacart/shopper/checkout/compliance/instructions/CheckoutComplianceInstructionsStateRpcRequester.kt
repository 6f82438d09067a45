/*
 * Fetches the compliance instructions screen details from the service as an RxJava Single, for the
 * Omega state machinery. It builds a GetScreenDetailsRequest from the screen's Omega meta, runs
 * the suspend service call on the injected IO dispatcher, and applies exponential retry to the
 * resulting Single.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateCheckoutComplianceInstructions
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.CheckoutComplianceInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class CheckoutComplianceInstructionsStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val checkoutComplianceInstructionsServiceApi: CheckoutComplianceInstructionsScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
    /**
     * The Wire adapter for GetScreenDetailsResponse, which the OmegaStateRpcRequester contract
     * exposes alongside the request.
     */
    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER
    /**
     * Fixed to true; this requester has no switch that turns it off.
     */
    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        // rxSingle is cold, so nothing runs until subscription, and each subscription reruns the
        // whole block: the cast, the request build and the service call.
        return rxSingle(ioDispatcher) {
            // The meta must be MetaCheckoutComplianceInstructions; any other type throws
            // ClassCastException inside rxSingle, which reaches subscribers as an error of the
            // Single.
            val instructions = meta as OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions
            // A null workUnitIds is sent as an empty list, so the request always carries a
            // non-null list.
            val request = GetScreenDetailsRequest(
                instructions.batchId(),
                instructions.orderDeliveryIds,
                instructions.workUnitIds ?: emptyList(),
            )

            checkoutComplianceInstructionsServiceApi.GetScreenDetails(request)
        }.retryExponential(1)
    }
}
