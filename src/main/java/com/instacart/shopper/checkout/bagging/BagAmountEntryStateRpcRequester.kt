/*
 * Fetches screen details for the bag amount entry state. The meta is cast to its bag amount entry
 * form, a `GetScreenDetailsRequest` is built from its batch id, order delivery ids and work unit
 * ids, and the service call runs on the IO dispatcher, exposed as an Rx `Single`. `adapter`
 * supplies the proto adapter for the response.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateBagAmountEntry
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class BagAmountEntryStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val bagAmountEntryServiceApi: BagAmountEntryScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override val isEnabled: Boolean
        get() = true
    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // Any other meta type throws a `ClassCastException` inside `rxSingle`, which reaches
            // subscribers as an error of the `Single`.
            val metaDetailsScreen = meta as OmegaStateBagAmountEntry.MetaBagAmountEntry

            val request = GetScreenDetailsRequest(
                batch_id = metaDetailsScreen.batchId(),
                order_delivery_ids = metaDetailsScreen.orderDeliveryIds,
                ordered_work_unit_ids = metaDetailsScreen.workUnitIds ?: listOf(),
            )
            bagAmountEntryServiceApi.GetScreenDetails(request)
        }.retryExponential(retryCount = 1)
    }
}
