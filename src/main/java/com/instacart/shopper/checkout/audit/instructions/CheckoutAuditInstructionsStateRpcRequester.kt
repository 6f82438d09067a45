/*
 * Fetches checkout audit instructions screen details over RPC as an Rx Single. getStateRpcResponse
 * runs on the injected dispatcher, casts the meta to the checkout-audit variant, builds the
 * request from its batch, order delivery and work unit ids, and calls the service; the resulting
 * Single is wrapped by retryExponential. The requester always reports itself enabled and decodes
 * responses with the Wire response adapter.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateCheckoutAuditInstructions
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.CheckoutAuditInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class CheckoutAuditInstructionsStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val checkoutAuditInstructionsServiceApi: CheckoutAuditInstructionsScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val isEnabled: Boolean
        get() = true

    override val adapter: ProtoAdapter<GetScreenDetailsResponse>
        get() = GetScreenDetailsResponse.ADAPTER

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // Any other meta type throws a ClassCastException here, failing the Single before the
            // service is called.
            meta as OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions
            // Null work unit ids become an empty list, so the request always carries a list.
            val request = GetScreenDetailsRequest(
                meta.batchId(),
                meta.orderDeliveryIds,
                meta.workUnitIds ?: emptyList()
            )
            checkoutAuditInstructionsServiceApi.GetScreenDetails(request)
       }.retryExponential()
    }
}
