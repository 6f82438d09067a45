/*
 * Sorts deliveries by ascending batchRank, so the lowest rank comes first.
 */
package com.instacart.shopper.util.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

class BatchRankComparator : Comparator<ISOrderDelivery> {
  override fun compare(first: ISOrderDelivery, second: ISOrderDelivery): Int =
    compareValues(first.batchRank, second.batchRank)
}
