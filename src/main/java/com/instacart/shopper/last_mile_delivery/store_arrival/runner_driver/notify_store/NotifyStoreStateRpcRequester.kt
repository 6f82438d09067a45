/*
 * Builds a notify-store screen-details request from Omega meta and calls the screen-details
 * service, returning the response as an RxJava Single. The suspending call runs on the injected
 * dispatcher inside rxSingle, and the result is wrapped with retryExponential(1).
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.omega.state.OmegaStateRunnerDriverNotifyStore
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.squareup.wire.ProtoAdapter

import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class NotifyStoreStateRpcRequester(
  private val ioDispatcher: CoroutineDispatcher,
  private val runnerDriverNotifyStoreScreenDetailsServiceApi: NotifyStoreScreenDetailsServiceApi
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {

  override val isEnabled = true

  override val adapter: ProtoAdapter<GetScreenDetailsResponse>
    get() = GetScreenDetailsResponse.ADAPTER

  override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
    // rxSingle defers the block until subscription, so the cast and call below run for each
    // subscriber on ioDispatcher.
    return rxSingle(ioDispatcher) {
      // A meta of any other type throws here, which rxSingle delivers as an error of the Single.
      meta as OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore
      // Null workUnitIds are sent as an empty list rather than null.
      GetScreenDetailsRequest(
        batch_id = meta.batchId(),
        order_delivery_ids = meta.orderDeliveryIds,
        ordered_work_unit_ids = meta.workUnitIds ?: listOf()
      ).let {
        runnerDriverNotifyStoreScreenDetailsServiceApi.GetScreenDetails(it)
      }
    }.retryExponential(1)
  }
}
