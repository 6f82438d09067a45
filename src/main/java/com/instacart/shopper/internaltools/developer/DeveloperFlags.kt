package com.instacart.shopper.internaltools.developer

import com.jakewharton.rxrelay3.SerializedRelay
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier

interface DeveloperFlags {

  var keepDeviceAwake: Boolean

  var forceGatewayError: Boolean

  var forceSkipResponseCache: Boolean

  val forceCommandoMode: SerializedRelay<Boolean>

  /**
   * Returned completables act only when subscribed, and again on each further subscription.
   */
  fun setForceCommandoMode(enabled: Boolean): CompletableFromSupplier

  fun markAllPickingItemsFound(): CompletableFromSupplier
  fun observeMarkAllPickingItemsFound(): SerializedRelay<Unit>
}
