/*
 * Fetches the bypass checkout handoff instructions for one batch and order delivery over RPC and
 * returns them as an RxJava Single. getStateRpcResponse narrows the generic meta to the
 * handoff-instructions meta, copies its batch and order delivery ids into a request, and runs the
 * suspending service call on the injected IO dispatcher. The adapter property supplies the Wire
 * decoder for the response type.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateBypassCheckoutHandoffInstructions
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Requester that fetches bypass checkout completion instructions from the backend via RPC.
 */

class BypassCheckoutCompletionInstructionsRequester(
    private val serviceApi: BypassCheckoutServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
) : OmegaStateRpcRequester<GetBypassCheckoutHandoffInstructionsResponse> {
    /**
     * Fixed at true, so nothing here can switch this requester off.
     */
    override val isEnabled: Boolean
        get() = true
    override val adapter: ProtoAdapter<GetBypassCheckoutHandoffInstructionsResponse>
        get() = GetBypassCheckoutHandoffInstructionsResponse.ADAPTER

    override fun getStateRpcResponse(
        meta: OmegaMeta
    ): Single<GetBypassCheckoutHandoffInstructionsResponse> {
        // Any other meta type throws IllegalStateException right here, synchronously, instead of
        // as an error emitted by the Single.
        val instructionsMeta = meta as? OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions
            ?: error("expected MetaBypassCheckoutHandoffInstructions")
        // rxSingle defers the work until subscription, so each resubscription rebuilds and resends
        // the request.
        return rxSingle(ioDispatcher) {
            val request = GetBypassCheckoutHandoffInstructionsRequest(
                batch_id = instructionsMeta.batchId(),
                order_delivery_id = instructionsMeta.orderDeliveryId()
            )
            serviceApi.GetBypassCheckoutHandoffInstructions(request)
        }.retryExponential(1)
    }
}
