/*
 * Rx error consumer that logs a failed return-orientation check under the
 * DeliveryOrientationPrefImpl tag, without recovering.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.log.legacy.Timber
import io.reactivex.rxjava3.functions.Consumer

object CanShowReturnPolicyOrientationErrorHandler : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.tag("DeliveryOrientationPrefImpl").e(t, "return orientation count")
  }
}
