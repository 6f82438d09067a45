/*
 * Rx error consumer that logs a failure to record a seen batch, without recovering from it.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.log.legacy.Timber
import io.reactivex.rxjava3.functions.Consumer

object MarkSeenErrorHandler : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.tag("DeliveryOrientationPrefImpl").e(t, "Error marking return orientation as seen")
  }
}
