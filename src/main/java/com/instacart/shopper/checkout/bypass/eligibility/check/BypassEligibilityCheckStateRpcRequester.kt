/*
 * Fetches the bypass eligibility check screen details from a remote service as an Rx Single. The
 * caller's meta is cast to the bypass-specific meta, and its batch, order delivery and work unit
 * ids are copied into a request. The suspend API call then runs on the injected dispatcher, and
 * the Single is wrapped in retryExponential(1).
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateBypassEligibilityCheck
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.BypassEligibilityCheckScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BypassEligibilityCheckStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val bypassEligibilityCheckScreenDetailsServiceApi: BypassEligibilityCheckScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    /**
     * Supplies the generated Wire adapter for the response type, so the response type and its
     * adapter always match.
     */
    override val adapter: ProtoAdapter<GetScreenDetailsResponse>
        get() = GetScreenDetailsResponse.ADAPTER

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        // rxSingle starts the suspend call on ioDispatcher only when subscribed, and emits its
        // return value as the single item.
        return rxSingle(ioDispatcher) {
            (meta as OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck).run {
                // A null workUnitIds becomes an empty list, so the request always carries a list
                // for ordered_work_unit_ids.
                bypassEligibilityCheckScreenDetailsServiceApi.GetScreenDetails(
                    request = GetScreenDetailsRequest(
                        batch_id = batchId(),
                        order_delivery_ids = orderDeliveryIds,
                        ordered_work_unit_ids = workUnitIds ?: emptyList()
                    )
                )
            }
        }.retryExponential(1)
    }

    /**
     * Fixed to true, so this requester never reports itself as disabled.
     */
    override val isEnabled: Boolean
        get() = true
}
