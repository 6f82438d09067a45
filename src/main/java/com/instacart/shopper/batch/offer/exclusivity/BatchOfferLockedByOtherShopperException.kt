/*
 * Exception carrying the ID of a batch offer another shopper has locked; it skips stack-trace
 * capture.
 */
package com.instacart.shopper.batch.offer.exclusivity

data class BatchOfferLockedByOtherShopperException(val batchId: Long) : Exception() {
  override fun fillInStackTrace() = this
}
