/*
 * Fetches the call-store screen details as an RxJava Single for the Omega state machinery.
 * getStateRpcResponse runs the service call in a coroutine on the IO dispatcher via rxSingle and
 * builds the request from the call-store meta. It then applies retryExponential to the resulting
 * Single. The adapter property returns the response's proto adapter, and isEnabled is always true.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateDeliveryOnlyCallStore
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class CallStoreStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val callStoreServiceApi: CallStoreServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
    override val adapter: ProtoAdapter<GetScreenDetailsResponse>
        get() = GetScreenDetailsResponse.ADAPTER
    override val isEnabled: Boolean = true

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(context = ioDispatcher) {
            // Smart-casts meta. Any other meta type throws ClassCastException inside rxSingle, and
            // the Single reports it as an error.
            meta as OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore
            // Null workUnitIds are sent as an empty list.
            val getScreenDetailsRequest = GetScreenDetailsRequest(
                batch_id = meta.batchId(),
                order_delivery_ids = meta.orderDeliveryIds,
                ordered_work_unit_ids = meta.workUnitIds.orEmpty()
            )
            callStoreServiceApi.GetScreenDetails(getScreenDetailsRequest)
        }.retryExponential()
    }
}
