/*
 * Declares developer toggles: three read-write booleans, plus commando-mode and mark-all-found
 * signals that carry relays and are set through Completables.
 */
package com.instacart.shopper.internaltools.developer

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable

interface DeveloperFlags {

  var keepDeviceAwake: Boolean

  var forceGatewayError: Boolean

  var forceSkipResponseCache: Boolean

  val forceCommandoMode: Relay<Boolean>

  fun setForceCommandoMode(enabled: Boolean): Completable

  fun markAllPickingItemsFound(): Completable
  fun observeMarkAllPickingItemsFound(): Relay<Unit>
}
