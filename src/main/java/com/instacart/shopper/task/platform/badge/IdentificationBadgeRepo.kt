package com.instacart.shopper.task.platform.badge

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError

interface IdentificationBadgeRepo {
  /**
   * The element type is a star projection, so callers see results only as Any?.
   */
  fun getBatchIdentificationBadge(): SingleDoOnError<*>
}
