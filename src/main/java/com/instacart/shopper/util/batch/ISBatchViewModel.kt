package com.instacart.shopper.util.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

class ISBatchViewModel {
  companion object {
    /**
     * Delivering order of a mixed multi-batch once its pickup legs are left out: the remaining
     * deliveries follow their batch rank.
     */
    fun mixedMultiBatchAwareDeliveriesForDeliverying(): Comparator<ISOrderDelivery> = BatchRankComparator()
  }
}
