/*
 * Fetches order retrieval screen details over RPC and returns them as an Rx Single for the Omega
 * state layer. The suspend service call runs on the injected dispatcher inside rxSingle. The
 * resulting Single is then wrapped with retryExponential(3).
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateRunnerOrderRetrieval
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.OrderRetrievalScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class RunnerOrderRetrievalStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val service: OrderRetrievalScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    /**
     * Fixed to true; nothing in this class switches the requester off.
     */
    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // If meta is any other OmegaMeta type, this cast throws ClassCastException, and that
            // exception comes out as an error of the Single. After the cast, meta's retrieval
            // fields can be read directly.
            meta as OmegaStateRunnerOrderRetrieval.MetaOrderRetrieval
            // A null workUnitIds is sent as an empty list rather than as null.
            service.GetScreenDetails(
                request = GetScreenDetailsRequest(
                    batch_id = meta.batchId(),
                    order_delivery_ids = meta.orderDeliveryIds,
                    ordered_work_unit_ids = meta.workUnitIds ?: listOf()
                )
            )
        }.retryExponential(3)
    }
}
