/*
 * Fetches checkout screen details for the Omega state layer. It runs the screen-details RPC in a
 * coroutine on the IO dispatcher and exposes the result as an RxJava Single. The request is built
 * from the batch, delivery and work unit ids in the checkout meta. The adapter decodes that same
 * response type, and the requester is always enabled.
 */
package com.instacart.shopper.checkout.state.rpc

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class CheckoutStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val checkoutScreenDetailsServiceApi: CheckoutScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val adapter: ProtoAdapter<GetScreenDetailsResponse>
        get() = GetScreenDetailsResponse.ADAPTER

    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        val singleState = rxSingle(ioDispatcher) {
            // If the meta is not checkout meta, this cast throws inside the coroutine, and the
            // Single fails with that error.
            val meta = meta as OmegaStateCheckout.MetaCheckout
            checkoutScreenDetailsServiceApi.GetScreenDetails(
                request = GetScreenDetailsRequest(
                    batch_id = meta.batchId(),
                    order_delivery_ids = meta.orderDeliveryIds,
                    ordered_work_unit_ids = meta.workUnitIds.orEmpty(),
                ),
            )
        }
        return singleState.retryExponential(1)
    }
}
