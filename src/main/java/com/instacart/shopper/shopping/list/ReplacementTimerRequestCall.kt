/*
 * Wraps one GetReplacementTimer service call, built from the batch id in impl and the given work
 * unit id, which may be null.
 */
package com.instacart.shopper.shopping.list

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerResponse

internal class ReplacementTimerRequestCall(
  private val impl: ReplacementTimerRepoApiImpl,
  private val workUnitId: Long?,
) {
  /**
   * Suspends until the API returns. Any exception propagates to the rxSingle caller, which drives
   * the retries.
   */
  suspend fun call(): GetReplacementTimerResponse {
    return impl.api.GetReplacementTimer(
      GetReplacementTimerRequest(
        impl.batchId.value,
        workUnitId
      )
    )
  }
}
