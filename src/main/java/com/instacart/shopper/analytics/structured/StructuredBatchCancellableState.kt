/*
 * Whether a batch can be cancelled, with two separate not-allowed reasons.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredBatchCancellableState {
  UNKNOWN,
  ALLOWED,
  NOT_ALLOWED_TIME,
  NOT_ALLOWED_ITEMS,
}
