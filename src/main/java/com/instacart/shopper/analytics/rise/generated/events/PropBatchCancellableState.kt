package com.instacart.shopper.analytics.rise.generated.events

/**
 * The two NOT_ALLOWED constants carry distinct numbers, so a timeout and ineligible items stay
 * distinguishable.
 */
enum class PropBatchCancellableState(val value: Int) {
  UNKNOWN(0),
  /**
   * Batch is able to be cancelled.
   */
  ALLOWED(1),
  /**
   * Batch is timed out and not able to be cancelled.
   */
  NOT_ALLOWED_TIME(2),
  /**
   * Batch has items that are ineligible from cancellation.
   */
  NOT_ALLOWED_ITEMS(3);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatchCancellableState{
    // Unmatched numbers become PROP_BATCH_CANCELLABLE_STATE_UNKNOWN.
    return com.instacart.shopper.analytics.rise.generated.protos.PropBatchCancellableState.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropBatchCancellableState.PROP_BATCH_CANCELLABLE_STATE_UNKNOWN
  }

  companion object
}
