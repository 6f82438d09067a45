/*
 * Asks the bypass checkout RPC service whether handoff progression is enabled for one batch and
 * order delivery, running the call on the injected IO dispatcher and returning the response's
 * flag.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BypassHandoffProgressionServiceImpl(
  private val rpcService: BypassCheckoutServiceApi,
  private val ioDispatcher: CoroutineDispatcher,
) {
  suspend fun progressionEnabled(
    batchId: Long,
    orderDeliveryId: Long,
  ): Boolean = withContext(ioDispatcher) {
    val request = GetBypassCheckoutHandoffProgressionEnabledRequest(
      batch_id = batchId,
      order_delivery_id = orderDeliveryId,
    )
    // Any exception from this call propagates out of withContext to the caller of
    // progressionEnabled.
    val response = rpcService.GetBypassCheckoutHandoffProgressionEnabled(request)
    response.is_enabled
  }
}
