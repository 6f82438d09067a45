/*
 * Fetches picking screen details as an OmegaStateRpcRequester. It reads the batch, delivery and
 * work-unit ids from the given meta and sends one GetScreenDetails request on the IO dispatcher.
 * The response comes back as an RxJava Single, with retryExponential(1) applied, and the requester
 * exposes the response's Wire ProtoAdapter.
 */
package com.instacart.shopper.picking.state.rpc

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class PickingStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val pickingScreenDetailsServiceApi: PickingScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    /**
     * Fixed at true; nothing in this class switches the requester off.
     */
    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        // Runs the suspending call on ioDispatcher and emits its response, or an error if the
        // block throws.
        return rxSingle(ioDispatcher) {
            val batchId = meta.batchId()
            // The meta must implement both OmegaMetaWithDeliveries and OmegaMetaWithWorkUnits.
            // Otherwise these casts throw ClassCastException inside the block, and it surfaces as
            // an error of the Single.
            val orderDeliveryIds = (meta as OmegaMetaWithDeliveries).orderDeliveryIds
            // Missing work-unit ids become an empty list, while delivery ids are passed on as they
            // are.
            val workUnitIds = (meta as OmegaMetaWithWorkUnits).workUnitIds ?: emptyList()
            pickingScreenDetailsServiceApi.GetScreenDetails(
                GetScreenDetailsRequest(
                    batch_id = batchId,
                    order_delivery_ids = orderDeliveryIds,
                    ordered_work_unit_ids = workUnitIds
                )
            )
        }.retryExponential(1)
    }
}
