/*
 * Sorts order deliveries by batchRank in ascending order, using Kotlin's compareValues.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

class DeliveriesByRankComparator : Comparator<ISOrderDelivery> {
  override fun compare(o1: ISOrderDelivery, o2: ISOrderDelivery): Int {
    return compareValues(o1.batchRank, o2.batchRank)
  }
}
