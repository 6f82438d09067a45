/*
 * Adds calls that directly lock one batch or unlock several in the observed set.
 */
package com.instacart.shopper.batch.offer.exclusivity

interface MutableBatchOffersLockedByOtherShoppers : BatchOffersLockedByOtherShoppers {

  fun add(batchId: Long)

  fun remove(batchIds: Set<Long>)
}
