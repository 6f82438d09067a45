/*
 * Supplies the batch identification badge as one asynchronous Single result.
 */
package com.instacart.shopper.task.platform.badge

import io.reactivex.rxjava3.core.Single

interface IdentificationBadgeRepo {
  fun getBatchIdentificationBadge(): Single<Badge>
}
