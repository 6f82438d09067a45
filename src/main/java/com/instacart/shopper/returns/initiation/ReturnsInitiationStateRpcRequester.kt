/*
 * Fetches return initiation screen details for the Omega state layer and wraps the suspending
 * service call in an Rx Single. The meta it receives is turned into a request holding the batch,
 * delivery and work unit ids. The call runs on the injected IO dispatcher, and a failed call is
 * retried through retryExponential(1). The adapter decodes the response proto.
 */
package com.instacart.shopper.returns.initiation

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateReturnInitiation
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ReturnInitiationScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class ReturnsInitiationStateRpcRequester(
    val ioDispatcher: CoroutineDispatcher,
    val returnInitiationScreenDetailsServiceApi: ReturnInitiationScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        val single = rxSingle(ioDispatcher) {
            // The meta must be MetaReturnInitiation: any other type throws here, inside the
            // coroutine, so the Single fails with that error.
            val metaReturnInitiation = meta as OmegaStateReturnInitiation.MetaReturnInitiation
            val response = GetScreenDetailsRequest(
                batch_id = metaReturnInitiation.batchId(),
                order_delivery_id = metaReturnInitiation.orderDeliveryId(),
                ordered_work_unit_ids = metaReturnInitiation.workUnitIds ?: emptyList(),
            )
            returnInitiationScreenDetailsServiceApi.GetScreenDetails(
                response
            )
        }
        // rxSingle runs its block again on each subscription, so a retry repeats the whole
        // request.
        return single.retryExponential(1)
    }

    override val isEnabled: Boolean = true
}
