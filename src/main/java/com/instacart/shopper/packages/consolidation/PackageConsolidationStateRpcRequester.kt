/*
 * Fetches package consolidation screen details over RPC for the Omega state flow. Each
 * subscription to the returned Single reads the order delivery id from the meta, calls the
 * screen-details service on the IO dispatcher and emits the protobuf response, which the Wire
 * adapter below matches.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.PackageConsolidationScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class PackageConsolidationStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val packageConsolidationScreenDetailsServiceApi: PackageConsolidationScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    /**
     * Hard-coded true, so this requester never opts out on its own.
     */
    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        // rxSingle is cold: the block runs on ioDispatcher once per subscription, and any
        // exception it throws becomes the Single's error.
        return rxSingle(ioDispatcher) {
            // The meta must be an OmegaMetaWithDeliveries; any other OmegaMeta fails this cast and
            // errors the Single before a request is sent.
            val orderDeliveryId = (meta as OmegaMetaWithDeliveries).orderDeliveryId()
            return@rxSingle packageConsolidationScreenDetailsServiceApi.GetScreenDetails(
                GetScreenDetailsRequest(orderDeliveryId)
            )
        }.retryExponential(1)
    }

    /**
     * Generated Wire adapter for the same response type this requester emits.
     */
    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER
}
