/*
 * Contract for recording a promo id as seen and later checking whether a given id was the one
 * recorded.
 */
package com.instacart.shopper.earnings.progress.tracker.api

interface PromoCompletionSettings {
  fun setSeenPromo(id: Long)

  fun hasSeenPromo(id: Long): Boolean
}
