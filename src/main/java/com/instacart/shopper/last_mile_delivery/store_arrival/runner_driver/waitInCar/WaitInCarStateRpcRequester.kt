/*
 * Builds a GetScreenDetailsRequest from the runner-driver wait-in-car meta and calls the service
 * API inside rxSingle on the injected IO dispatcher, turning the suspend call into a Single passed
 * through retryExponential. It also supplies the Wire adapter for the response and reports itself
 * enabled.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateRunnerDriverWaitInCar
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class WaitInCarStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val runnerDriverWaitInCarScreenDetailsServiceApi: WaitInCarScreenDetailsServiceApi,
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // The cast throws for any other meta type, and since it runs inside rxSingle that
            // shows up as an error on the returned Single, not as a throw from this method.
            meta as OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar

            // A null workUnitIds is sent as an empty list, while orderDeliveryIds is passed
            // through unchanged.
            val request = GetScreenDetailsRequest(
                batch_id = meta.batchId(),
                order_delivery_ids = meta.orderDeliveryIds,
                ordered_work_unit_ids = meta.workUnitIds ?: emptyList()
            )
            runnerDriverWaitInCarScreenDetailsServiceApi.GetScreenDetails(request)
        }.retryExponential(1)
    }

    override val adapter: ProtoAdapter<GetScreenDetailsResponse>
        get() = GetScreenDetailsResponse.Companion.ADAPTER

    override val isEnabled: Boolean
        get() = true
}
